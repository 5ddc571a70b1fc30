// Stand-in of the host: calls a method of a parameter script, on the instance its getInstance() gives.
package com.aurel.track.admin.customize.scripting

class GroovyScriptExecuter {
	static Object getParameterInstanceGroovyHandler(String scriptName, String methodName) {
		Class scriptClass
		try {
			scriptClass = Class.forName(scriptName)
		} catch (ClassNotFoundException e) {
			return null
		}
		return scriptClass.getInstance()."$methodName"()
	}
}
