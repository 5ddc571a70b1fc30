// Stand-in of the host: hands out the item store.
package com.aurel.track.dao

class DAOFactory {
	private static final DAOFactory FACTORY = new DAOFactory()

	final WorkItemDAO workItemDAO = new WorkItemDAO()

	static DAOFactory getFactory() {
		return FACTORY
	}
}
