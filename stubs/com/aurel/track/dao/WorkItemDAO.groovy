// Stand-in of the host: the item store, kept in memory (item id -> item).
package com.aurel.track.dao

import com.aurel.track.beans.TWorkItemBean

class WorkItemDAO {
	final TreeMap<Integer, TWorkItemBean> items = new TreeMap<Integer, TWorkItemBean>()
}
