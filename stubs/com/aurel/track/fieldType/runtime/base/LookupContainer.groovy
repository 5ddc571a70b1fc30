// Stand-in of the host: the projects, filled by whoever plays the host.
package com.aurel.track.fieldType.runtime.base

import com.aurel.track.beans.TProjectBean

class LookupContainer {
	static final Map<Integer, TProjectBean> projects = new HashMap<Integer, TProjectBean>()

	static TProjectBean getProjectBean(Integer projectID) {
		return projects.get(projectID)
	}
}
