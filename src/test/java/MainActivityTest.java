/*
 * Robolectric tests that start MainActivity with set network counters and browser history rows,
 * then compare the text that Phone.screen collects from its tabs, traffic lines, history rows and
 * latest toast.
 */
import static org.junit.Assert.*;

import com.quavetia.DataCounter.MainActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static String start() {
		return Phone.screen(Robolectric.buildActivity(MainActivity.class).setup().get());
	}

	@Test
	public void showsTabsAndWholeMegabytesWithoutBrowser() {
		ShadowTrafficStats.setMobileTxBytes(126772838); // 120.9 MB
		ShadowTrafficStats.setTotalTxBytes(315097088); // 300.5 MB
		ShadowTrafficStats.setMobileRxBytes(53162803); // 50.7 MB
		ShadowTrafficStats.setTotalRxBytes(105067315); // 100.2 MB
		// Expected wifi figures equal truncated total minus truncated carrier megabytes: 300 − 120
		// = 180 and 100 − 50 = 50, whereas the byte differences come to about 179.6 and 49.5 MB.
		assertEquals("Browsing History | Total Data Transfer\nTotal MB's sent By Carrier 120\nTotal MB's sent By Wifi  180\n"
				+ "Total MB's received By Carrier 50\nTotal MB's received By Wifi  50\nToast: This is no bookmark or history.\n", start());
	}

	@Test
	public void listsHistoryNewestFirstWithDatelessRowLast() throws Exception {
		// Rows are title|url|visits|date|icon file; the empty date and icon fields are stored as
		// null.
		Phone.load(List.of("old|http://old/|2|1704110400000|", "never|http://never/|0||", "new|http://new/|5|1717243200000|stubs/icon.png"));
		assertTrue(start().endsWith("new | Total Visits: 5 Date:  06/01/2024 | http://new/ | own icon\n"
				+ "old | Total Visits: 2 Date:  01/01/2024 | http://old/ | noicon\n"
				+ "never | Total Visits: 0 | http://never/ | noicon\nToast: null\n"));
	}

	@Test
	public void emptyHistoryShowsToast() throws Exception {
		Phone.load(List.of());
		assertTrue(start().endsWith("Wifi  0\nToast: This is no bookmark or history.\n"));
	}
}
