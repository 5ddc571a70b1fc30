// Stand-in of the host: a project.
package com.aurel.track.beans

class TProjectBean {
	Integer objectID
	Integer defaultOwnerID
}
