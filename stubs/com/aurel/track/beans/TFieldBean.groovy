// Stand-in of the host: a field.
package com.aurel.track.beans

class TFieldBean {
	Integer objectID
	String name
}
