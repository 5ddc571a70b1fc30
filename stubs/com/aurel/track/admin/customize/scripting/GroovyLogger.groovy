// Stand-in of the host: the scripts' logger.
package com.aurel.track.admin.customize.scripting

import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

class GroovyLogger {
	static final Logger LOGGER = LogManager.getLogger(GroovyLogger)
}
