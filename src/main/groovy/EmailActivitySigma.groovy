/*
 * Handles an incoming mail: if the binding has a body and a sender user, and the mail came from
 * one fixed sender address, the body goes to EmailJSONUtil to update the work item; the binding
 * map is returned as given on every path.
 */
import com.aurel.track.admin.customize.scripting.BINDING_PARAMS
import com.aurel.track.beans.TPersonBean
import com.aurel.track.fieldType.runtime.base.WorkItemContext
import com.aurel.track.util.emailHandling.EmailJSONUtil

/**
 * Event which gets fired when working with an incoming mail
 */
class EmailActivitySigma {

	Map<String, Object> handleEvent(Map<String, Object> inputBinding) {
		WorkItemContext workItemContext = inputBinding.get(BINDING_PARAMS.WORKITEM_CONTEXT)
		String body = inputBinding.get(BINDING_PARAMS.EMAIL_BODY)
		// A missing body or sender ends handling early, because the update needs both.
		if (body == null) {
			return inputBinding
		}
		TPersonBean senderUser = inputBinding.get(BINDING_PARAMS.USER)
		if (senderUser == null) {
			return inputBinding
		}
		Locale locale = inputBinding.get(BINDING_PARAMS.LOCALE)
		String fromAddress = inputBinding.get(BINDING_PARAMS.EMAIL_FROM_ADDRESS)

		// The match is exact and case-sensitive, so any other spelling of the address skips the
		// update.
		if (fromAddress != null && fromAddress.equals("info@mail.example")) {
			// update field
			EmailJSONUtil.updateItem(workItemContext, body, senderUser, locale)
		}

		return inputBinding
	}
}
