// Stand-in of the host: durations in whole calendar days, start and end day both counted.
package com.aurel.track.resourceCalendar.itemDuration

import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

class ItemDurationBL {

	static Double getDuration(Date startDate, Date endDate, Integer personID) {
		if (startDate == null || endDate == null) {
			return null
		}
		return (double) (ChronoUnit.DAYS.between(day(startDate), day(endDate)) + 1)
	}

	static Date getEndDate(Date startDate, Double duration, Integer personID) {
		if (startDate == null || duration == null) {
			return null
		}
		return Date.from(day(startDate).plusDays(duration.longValue() - 1).atStartOfDay(ZoneId.systemDefault()).toInstant())
	}

	private static LocalDate day(Date date) {
		return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
	}
}
