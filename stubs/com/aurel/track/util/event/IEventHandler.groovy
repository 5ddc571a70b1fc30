// Stand-in of the host: what an event handler script implements.
package com.aurel.track.util.event

interface IEventHandler {
	Map<String, Object> handleEvent(Map<String, Object> inputBinding)
}
