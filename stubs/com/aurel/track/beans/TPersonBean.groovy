// Stand-in of the host: a person.
package com.aurel.track.beans

class TPersonBean {
	Integer objectID
}
