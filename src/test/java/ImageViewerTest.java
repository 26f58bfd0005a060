/*
 * Checks the window size an ImageViewer takes for a black JPEG from picbrowserTest.bild: groesse
 * builds the viewer, disposes it and returns the size it had set.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageViewerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void fensterHatDieBildgroesseUnd28PixelMehrHoehe() throws Exception {
		assertEquals(new Dimension(120, 108), groesse(120, 80));
	}

	@Test
	public void bilderBreiterAls1024WerdenHalbiert() throws Exception {
		// 1100 is above 1024, so both sides are halved: 550 wide and 30 high, plus 28 gives 58.
		assertEquals(new Dimension(550, 58), groesse(1100, 60));
	}

	private Dimension groesse(int breit, int hoch) throws Exception {
		File datei = picbrowserTest.bild(tmp.getRoot(), "bild.jpg", breit, hoch);
		ImageViewer iv = new ImageViewer(datei.getAbsolutePath());
		iv.dispose();
		return iv.getSize();
	}
}
