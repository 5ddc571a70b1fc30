// Stand-in of the host: the default field values set per project.
import com.aurel.track.beans.TProjectBean

class ProjectConfigBL {
	// project id -> (field id -> default value), filled by whoever plays the host
	static final Map<Integer, Map<Integer, Object>> defaults = new HashMap<Integer, Map<Integer, Object>>()

	static Object getDefaultFieldValueForProject(Integer fieldID, TProjectBean projectBean, Integer personID,
			Integer listTypeID, Object value) {
		return defaults.get(projectBean.getObjectID())?.get(fieldID)
	}
}
