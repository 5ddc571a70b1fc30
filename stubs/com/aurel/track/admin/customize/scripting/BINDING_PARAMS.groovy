// Stand-in of the host: the keys of an event's binding.
package com.aurel.track.admin.customize.scripting

interface BINDING_PARAMS {
	String WORKITEM_CONTEXT = "workItemContext"
	String ISSUE = "issue"
	String USER = "user"
	String LOCALE = "locale"
	String EMAIL_SUBJECT = "emailSubject"
	String EMAIL_BODY = "emailBody"
	String EMAIL_FROM_ADDRESS = "emailFromAddress"
	String EMAIL_FROM_NAME = "emailFromName"
	String GUARD_PASSED = "guardPassed"
}
