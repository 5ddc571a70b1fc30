/*
 * Checks SetStartDate and SetEndDate. Each is expected to set its date to today and keep the other
 * date and the duration consistent. Durations count whole days, with both the start and the end
 * day included.
 */
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

import java.time.LocalDate
import java.time.ZoneId

import static org.junit.jupiter.api.Assertions.*

class DateHandlersTest {

	@BeforeEach
	void setUp() {
		Host.reset()
	}

	// Local midnight of a day relative to today, matching the whole-day counting of durations.
	private static Date day(int daysFromToday) {
		return Date.from(LocalDate.now().plusDays(daysFromToday).atStartOfDay(ZoneId.systemDefault()).toInstant())
	}

	private static LocalDate local(Date date) {
		return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
	}

	@Test
	void startDateTodayMovesEndDateByDuration() {
		Host.store(objectID: 1, projectID: 1747, startDate: day(-5), endDate: day(-3), duration: 3.0d)
		Host.fire(new SetStartDate(), 1)
		def item = Host.items().get(1)
		// A duration of 3 from today spans today, tomorrow and the day after, so the end moves to
		// today plus 2.
		assertEquals([LocalDate.now(), LocalDate.now().plusDays(2)], [local(item.startDate), local(item.endDate)])
	}

	@Test
	void startDateKeepsEndDateWithoutDuration() {
		Host.store(objectID: 1, projectID: 1747, startDate: day(-5), endDate: day(-3))
		Host.fire(new SetStartDate(), 1)
		def item = Host.items().get(1)
		// Without a duration, the end date stays three days ago, even though that is now before
		// the start.
		assertEquals([LocalDate.now(), LocalDate.now().minusDays(3)], [local(item.startDate), local(item.endDate)])
	}

	@Test
	void endDateTodayRecomputesDuration() {
		Host.store(objectID: 1, projectID: 1747, startDate: day(-2), endDate: day(5), duration: 8.0d)
		Host.fire(new SetEndDate(), 1)
		def item = Host.items().get(1)
		// Two days ago through today, both days counted, gives 3.
		assertEquals([LocalDate.now(), 3.0d], [local(item.endDate), item.duration])
	}
}
