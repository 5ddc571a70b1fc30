// Stand-in of the host: an item opened for editing.
package com.aurel.track.fieldType.runtime.base

import com.aurel.track.beans.TWorkItemBean

class WorkItemContext {
	TWorkItemBean workItemBean
	Integer person
	Set<Integer> presentFieldIDs = new HashSet<Integer>()
	// the item a copy was made from
	Integer copiedFromItemID
}
