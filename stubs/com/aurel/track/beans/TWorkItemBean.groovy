// Stand-in of the host: a work item, its custom field values kept by field id.
package com.aurel.track.beans

import com.aurel.track.fieldType.constants.SystemFields

class TWorkItemBean {
	Integer objectID
	Integer projectID
	Integer listTypeID
	Integer stateID
	Integer responsibleID
	Integer superiorworkitem
	Integer releaseScheduledID
	Integer releaseNoticedID
	Date startDate
	Date endDate
	Double duration
	Date created
	boolean copyAttachments
	List<String> attachments = new ArrayList<String>()
	Map<Integer, Object> customAttributeValues = new HashMap<Integer, Object>()

	Object getAttribute(Integer fieldID) {
		if (fieldID == SystemFields.INTEGER_STARTDATE) {
			return startDate
		}
		if (fieldID == SystemFields.INTEGER_ENDDATE) {
			return endDate
		}
		return customAttributeValues.get(fieldID)
	}

	void setAttribute(Integer fieldID, Object value) {
		if (fieldID == SystemFields.INTEGER_STARTDATE) {
			startDate = value
		} else if (fieldID == SystemFields.INTEGER_ENDDATE) {
			endDate = value
		} else {
			customAttributeValues.put(fieldID, value)
		}
	}
}
