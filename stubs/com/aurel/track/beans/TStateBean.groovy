// Stand-in of the host: a state; its labels are localized under getKeyPrefix() + id.
package com.aurel.track.beans

class TStateBean {
	String getKeyPrefix() {
		return "state."
	}
}
