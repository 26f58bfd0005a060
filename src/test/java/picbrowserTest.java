/*
 * Drives the picbrowser window through its private fields, read by reflection in feld, and answers
 * its file dialog from the test thread. Each test builds a new window on the event thread, and
 * tearDown disposes every open Frame. bild writes the black test images that the other tests
 * reuse.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Bedient das Hauptfenster ueber seine Knoepfe; den Dateidialog beantwortet der Test.
public class picbrowserTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private picbrowser browser;

	@Before
	public void setUp() throws Exception {
		SwingUtilities.invokeAndWait(() -> browser = new picbrowser());
	}

	@After
	public void tearDown() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Frame.getFrames also returns viewers and slide shows a test opened, so none carry
			// over into the next test.
			for(Frame f : Frame.getFrames()) {
				f.dispose();
			}
		});
	}

	@Test
	public void startetMitGesperrtenKnoepfen() throws Exception {
		assertEquals("Beispiel's Bildbetrachter", browser.getTitle());
		assertKnoepfe(false);
	}

	@Test
	public void verzeichnisWaehlenListetJpgsDannGifs() throws Exception {
		File ordner = tmp.getRoot();
		bild(ordner, "b.jpg", 40, 30);
		bild(ordner, "a.JPEG", 40, 30);
		bild(ordner, "0.GIF", 40, 30);
		new File(ordner, "notiz.txt").createNewFile();
		// A directory named like a JPEG and a text file must both be left out.
		new File(ordner, "unterordner.jpg").mkdir();

		waehle(ordner);

		JList anzeige = (JList)feld("anzeige");
		ListModel lm = anzeige.getModel();
		assertEquals(3, lm.getSize());
		// JPEGs come first in name order, with endings matched in any case; GIFs follow, so 0.GIF
		// is last.
		assertEquals(new File(ordner, "a.JPEG").getAbsolutePath(), lm.getElementAt(0));
		assertEquals(new File(ordner, "b.jpg").getAbsolutePath(), lm.getElementAt(1));
		assertEquals(new File(ordner, "0.GIF").getAbsolutePath(), lm.getElementAt(2));
		assertEquals(0, anzeige.getSelectedIndex());
		assertEquals(ordner.getAbsolutePath(), ((JLabel)feld("status")).getText());
		assertEquals("3 Bilder, davon 2 JPG's und 1 GIF's", ((JLabel)feld("jLabel1")).getText());
		assertKnoepfe(true);
	}

	@Test
	public void abbrechenLeertDieListe() throws Exception {
		bild(tmp.getRoot(), "a.jpg", 40, 30);
		waehle(tmp.getRoot());
		// Cancelling a second dialog must clear the list from the first choice and disable the
		// controls again.
		waehle(null);
		assertEquals(0, ((JList)feld("anzeige")).getModel().getSize());
		assertKnoepfe(false);
	}

	@Test
	public void bildAnzeigenOeffnetDasGewaehlteBild() throws Exception {
		File datei = bild(tmp.getRoot(), "a.jpg", 40, 30);
		waehle(tmp.getRoot());
		SwingUtilities.invokeAndWait(() -> ((JButton)feld("zeig")).doClick());
		for(Frame f : Frame.getFrames()) {
			if(f instanceof ImageViewer && f.isShowing()) {
				assertEquals(datei.getAbsolutePath(), f.getTitle());
				return;
			}
		}
		throw new AssertionError("kein ImageViewer offen");
	}

	// Klickt "Verzeichnis waehlen" und waehlt im Dialog den Ordner, oder bricht bei null ab.
	private void waehle(File ordner) throws Exception {
		JFileChooser dat = (JFileChooser)feld("dat");
		JButton datsucher = (JButton)feld("datsucher");
		CountDownLatch fertig = new CountDownLatch(1);
		// The click is queued because the modal dialog blocks the event thread until answered; the
		// answer is queued as a second task that runs in the dialog's own event loop, and the
		// latch waits until the click handler returns.
		SwingUtilities.invokeLater(() -> {
			datsucher.doClick();
			fertig.countDown();
		});
		while(!dat.isShowing()) {
			Thread.sleep(20);
		}
		SwingUtilities.invokeLater(() -> {
			if(ordner != null) {
				dat.setSelectedFile(ordner);
				dat.approveSelection();
			}
			else {
				dat.cancelSelection();
			}
		});
		fertig.await();
	}

	private void assertKnoepfe(boolean an) {
		assertEquals(an, ((JButton)feld("zeig")).isEnabled());
		assertEquals(an, ((JButton)feld("slide")).isEnabled());
		assertEquals(an, ((JComboBox)feld("zeit")).isEnabled());
	}

	/**
	 * Wraps reflection failures in a RuntimeException, so callers declare no checked exceptions.
	 */
	private Object feld(String name) {
		try {
			Field f = picbrowser.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(browser);
		} catch(ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	// Schreibt ein schwarzes Bild; das Format folgt der Endung des Namens.
	static File bild(File ordner, String name, int breit, int hoch) throws Exception {
		File datei = new File(ordner, name);
		// The lower-cased text after the last dot is the ImageIO format, so a.JPEG gives jpeg and
		// 0.GIF gives gif.
		String format = name.substring(name.lastIndexOf('.')+1).toLowerCase();
		ImageIO.write(new BufferedImage(breit, hoch, BufferedImage.TYPE_INT_RGB), format, datei);
		return datei;
	}
}
