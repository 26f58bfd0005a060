/*
 * Checks that SlideShow resizes itself to each listed image in turn, with 28 pixels added to the
 * height, and that closing its window ends its private animator thread. Sizes change from that
 * thread, so warteAuf polls for them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SlideShowTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void zeigtDieBilderNacheinander() throws Exception {
		List bilder = new ArrayList();
		bilder.add(picbrowserTest.bild(tmp.getRoot(), "a.jpg", 100, 50).getAbsolutePath());
		bilder.add(picbrowserTest.bild(tmp.getRoot(), "b.gif", 60, 90).getAbsolutePath());
		SlideShow show = new SlideShow(bilder, 300);
		try {
			// a.jpg is 100x50, giving 100x78; the next image, b.gif at 60x90, gives 60x118.
			warteAuf(show, new Dimension(100, 78));
			warteAuf(show, new Dimension(60, 118));
		} finally {
			show.dispose();
		}
	}

	@Test
	public void schliessenBeendetDieShow() throws Exception {
		List bilder = new ArrayList();
		bilder.add(picbrowserTest.bild(tmp.getRoot(), "a.jpg", 40, 30).getAbsolutePath());
		SlideShow show = new SlideShow(bilder, 100);
		// The thread is read before closing, so the test can still join it once the window is
		// gone.
		Field animator = SlideShow.class.getDeclaredField("animator");
		animator.setAccessible(true);
		Thread thread = (Thread)animator.get(show);
		SwingUtilities.invokeAndWait(() -> show.dispatchEvent(new WindowEvent(show, WindowEvent.WINDOW_CLOSING)));
		thread.join(5000);
		assertFalse(thread.isAlive());
	}

	private void warteAuf(SlideShow show, Dimension groesse) throws Exception {
		long ende = System.currentTimeMillis() + 5000;
		// Polls every 10 ms for up to five seconds; on timeout the assert reports the last size
		// seen.
		while(!show.getSize().equals(groesse) && System.currentTimeMillis() < ende) {
			Thread.sleep(10);
		}
		assertEquals(groesse, show.getSize());
	}
}
