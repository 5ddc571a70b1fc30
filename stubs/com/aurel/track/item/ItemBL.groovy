// Stand-in of the host: opens, copies and saves items of the in-memory store.
package com.aurel.track.item

import com.aurel.track.beans.TPersonBean
import com.aurel.track.beans.TWorkItemBean
import com.aurel.track.dao.DAOFactory
import com.aurel.track.fieldType.runtime.base.LookupContainer
import com.aurel.track.fieldType.runtime.base.WorkItemContext

class ItemBL {

	static WorkItemContext editWorkItem(Integer itemID, TPersonBean personBean, Locale locale, boolean full) {
		TWorkItemBean stored = items().get(itemID)
		if (stored == null) {
			return null
		}
		return new WorkItemContext(workItemBean: copyOf(stored), person: personBean?.getObjectID())
	}

	static WorkItemContext editCopyWorkItem(Integer itemID, TPersonBean personBean, Locale locale) {
		WorkItemContext copyContext = editWorkItem(itemID, personBean, locale, true)
		copyContext.setCopiedFromItemID(itemID)
		TWorkItemBean copy = copyContext.getWorkItemBean()
		copy.setObjectID(null)
		copy.setCreated(null)
		copy.setAttachments(new ArrayList<String>())
		return copyContext
	}

	static boolean saveWorkItem(WorkItemContext workItemContext, List errors, boolean confirmSave) {
		TWorkItemBean workItemBean = workItemContext.getWorkItemBean()
		if (LookupContainer.getProjectBean(workItemBean.getProjectID()) == null) {
			errors.add("No project for id " + workItemBean.getProjectID())
			return false
		}
		if (workItemBean.getObjectID() == null) {
			workItemBean.setObjectID(items().isEmpty() ? 1 : items().lastKey() + 1)
			if (workItemBean.getCreated() == null) {
				workItemBean.setCreated(new Date())
			}
		}
		items().put(workItemBean.getObjectID(), copyOf(workItemBean))
		return true
	}

	private static TreeMap<Integer, TWorkItemBean> items() {
		return DAOFactory.getFactory().getWorkItemDAO().items
	}

	private static TWorkItemBean copyOf(TWorkItemBean workItemBean) {
		TWorkItemBean copy = new TWorkItemBean(workItemBean.getProperties().findAll { it.key != "class" })
		copy.setAttachments(new ArrayList<String>(workItemBean.getAttachments()))
		copy.setCustomAttributeValues(new HashMap<Integer, Object>(workItemBean.getCustomAttributeValues()))
		return copy
	}
}
