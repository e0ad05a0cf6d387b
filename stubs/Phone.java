// Stands in for the phone: sets the network counters from -Dtraffic, fills the browser's
// provider stand-in from -Dhistory, starts MainActivity and prints what its screen shows.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.*;
import com.quavetia.DataCounter.MainActivity;
import com.quavetia.DataCounter.R;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class Phone {
	@Test
	public void run() throws IOException {
		// Counters are parsed as int here, so values above 2147483647 throw, while a real phone
		// reports long byte counts.
		String[] t = System.getProperty("traffic", "0,0,0,0").split(",");
		ShadowTrafficStats.setMobileTxBytes(Integer.parseInt(t[0]));
		ShadowTrafficStats.setMobileRxBytes(Integer.parseInt(t[1]));
		ShadowTrafficStats.setTotalTxBytes(Integer.parseInt(t[2]));
		ShadowTrafficStats.setTotalRxBytes(Integer.parseInt(t[3]));
		String history = System.getProperty("history");
		load(history == null ? List.of() : Files.readAllLines(Paths.get(history)));
		System.out.print(screen(Robolectric.buildActivity(MainActivity.class).setup().get()));
	}

	/** Registers the browser's provider stand-in and inserts rows title|url|visits|date|icon file. */
	static void load(List<String> rows) throws IOException {
		Robolectric.setupContentProvider(BrowserProvider.class, "browser");
		for (String line : rows) {
			String[] f = line.split("\\|", -1);
			ContentValues row = new ContentValues();
			row.put("title", f[0]);
			row.put("url", f[1]);
			row.put("visits", Integer.valueOf(f[2]));
			row.put("date", f[3].isEmpty() ? null : Long.valueOf(f[3]));
			row.put("touch_icon", f[4].isEmpty() ? null : Files.readAllBytes(Paths.get(f[4])));
			RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://browser/bookmarks"), row);
		}
	}

	/** The tab labels, the traffic lines, each history row and the latest toast, a line each. */
	static String screen(Activity a) {
		TabHost tabs = a.findViewById(R.id.tabHost);
		String s = shadowOf(shadowOf(tabs).getSpecByTag("Browsing History")).getIndicatorLabel() + " | "
				+ shadowOf(shadowOf(tabs).getSpecByTag("Total Data Transfer ")).getIndicatorLabel() + "\n";
		for (int id : new int[] {R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5})
			s += text(tabs, id) + "\n";
		ListView list = a.findViewById(R.id.hb_list);
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View v = list.getAdapter().getView(i, null, list);
			boolean noicon = ((BitmapDrawable) ((ImageView) v.findViewById(R.id.hbicon)).getDrawable()).getBitmap()
					.sameAs(BitmapFactory.decodeResource(a.getResources(), R.drawable.noicon));
			s += text(v, R.id.hbtitle) + " | " + text(v, R.id.hbvisits) + " | " + text(v, R.id.hburl) + (noicon ? " | noicon\n" : " | own icon\n");
		}
		return s + "Toast: " + ShadowToast.getTextOfLatestToast() + "\n";
	}

	private static CharSequence text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText();
	}
}
