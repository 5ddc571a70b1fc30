// Stand-in of the host: ids of the system fields the scripts use.
package com.aurel.track.fieldType.constants

class SystemFields {
	static final Integer INTEGER_STARTDATE = 1
	static final Integer INTEGER_ENDDATE = 2
	static final Integer INTEGER_RELEASESCHEDULED = 3
	static final Integer INTEGER_RELEASENOTICED = 4
}
