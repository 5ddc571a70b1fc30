// Stand-in of the host: the fields, the system date fields and the custom ones setup adds.
package com.aurel.track.admin.customize.treeConfig.field

import com.aurel.track.beans.TFieldBean
import com.aurel.track.fieldType.constants.SystemFields

class FieldBL {
	static final List<TFieldBean> SYSTEM_FIELDS = [
		new TFieldBean(objectID: SystemFields.INTEGER_STARTDATE, name: "StartDate"),
		new TFieldBean(objectID: SystemFields.INTEGER_ENDDATE, name: "EndDate")]

	static final List<TFieldBean> customFields = new ArrayList<TFieldBean>()

	static TFieldBean loadByName(String name) {
		return (SYSTEM_FIELDS + customFields).find { it.getName() == name }
	}

	static TFieldBean loadByPrimaryKey(Integer fieldID) {
		return (SYSTEM_FIELDS + customFields).find { it.getObjectID() == fieldID }
	}
}
