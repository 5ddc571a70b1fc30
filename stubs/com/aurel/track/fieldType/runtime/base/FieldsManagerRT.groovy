// Stand-in of the host: saves a copied item, with its original's attachments when asked to.
package com.aurel.track.fieldType.runtime.base

import com.aurel.track.dao.DAOFactory
import com.aurel.track.item.ItemBL

class FieldsManagerRT {
	static boolean copy(WorkItemContext copyContext, Object target, Map parameters, List errors, boolean... flags) {
		if (copyContext.getWorkItemBean().isCopyAttachments()) {
			copyContext.getWorkItemBean().setAttachments(new ArrayList<String>(
					DAOFactory.getFactory().getWorkItemDAO().items.get(copyContext.getCopiedFromItemID()).getAttachments()))
		}
		return ItemBL.saveWorkItem(copyContext, errors, false)
	}
}
