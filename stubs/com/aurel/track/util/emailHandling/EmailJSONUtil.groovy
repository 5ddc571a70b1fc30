// Stand-in of the host: writes a mail's JSON object of field name -> value into the item and saves it.
package com.aurel.track.util.emailHandling

import com.aurel.track.admin.customize.scripting.GroovyLogger
import com.aurel.track.admin.customize.treeConfig.field.FieldBL
import com.aurel.track.beans.TFieldBean
import com.aurel.track.beans.TPersonBean
import com.aurel.track.fieldType.runtime.base.WorkItemContext
import com.aurel.track.item.ItemBL
import groovy.json.JsonException
import groovy.json.JsonSlurper

class EmailJSONUtil {
	static void updateItem(WorkItemContext workItemContext, String body, TPersonBean personBean, Locale locale) {
		Object values = null
		try {
			values = new JsonSlurper().parseText(body)
		} catch (JsonException e) {
		}
		if (!(values instanceof Map)) {
			GroovyLogger.LOGGER.warn("The mail body is no JSON object: " + body)
			return
		}
		values.each { String name, Object value ->
			TFieldBean fieldBean = FieldBL.loadByName(name)
			if (fieldBean != null) {
				workItemContext.getWorkItemBean().setAttribute(fieldBean.getObjectID(), value)
				workItemContext.getPresentFieldIDs().add(fieldBean.getObjectID())
			}
		}
		ItemBL.saveWorkItem(workItemContext, new ArrayList(), true)
	}
}
