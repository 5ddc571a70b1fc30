/*
 * Copies the email sender's display name into a custom attribute of the work item passed in the
 * binding, then returns that binding.
 */
import com.aurel.track.admin.customize.scripting.BINDING_PARAMS
import com.aurel.track.admin.customize.scripting.GroovyLogger
import com.aurel.track.beans.TWorkItemBean
import com.aurel.track.fieldType.runtime.base.WorkItemContext

class EmailSender {
	
	Map handleEvent(Map inputBinding) {
		TWorkItemBean workItemBean = inputBinding.get(BINDING_PARAMS.ISSUE)
		WorkItemContext workItemContext = inputBinding.get(BINDING_PARAMS.WORKITEM_CONTEXT)

		String subject = inputBinding.get(BINDING_PARAMS.EMAIL_SUBJECT)

		// Emails without a subject are skipped before the sender name is read or stored.
		if (subject == null) {
			return inputBinding
		}

		String senderName = inputBinding.get(BINDING_PARAMS.EMAIL_FROM_NAME)
		GroovyLogger.LOGGER.debug("EmailSender: " + senderName)

		// Store the sender name in the field with id 1152
		workItemBean.setAttribute(1152, senderName)
		return inputBinding
	}
}
