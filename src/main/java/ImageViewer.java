/*
 * Opens one image file in its own AWT frame: the constructor records the path and calls zeig,
 * which loads the image, halves it when wider than 1024 pixels, sizes and centres the frame and
 * requests a repaint. paint then draws the image 28 pixels below the frame's top. Closing the
 * window hides and disposes only this frame.
 */
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;

public class ImageViewer extends Frame implements ActionListener {

// Diese Klasse zeigt ein JPEG oder GIF in einem eigenen Fenster

	public ImageViewer(String dat) {
		datei = dat;
		setTitle(dat);
		screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
			    setVisible(false);
				dispose();
			}
		});
		this.zeig();
	}

	public void paint(Graphics g) {
		if (image != null) {
			g.drawImage(image, 0, 28, this);
			setSize(breit,(hoch+28));
		}
	}

	public void zeig() {
        image = Toolkit.getDefaultToolkit().getImage(datei);
		geladen = new ImageIcon(datei).getImage();
        breit = geladen.getWidth(this);
		hoch = geladen.getHeight(this);
		// Example: a 2000x1500 image becomes 1000x750 and is drawn scaled, while a 1024-wide image
		// keeps its size.
		if(geladen.getWidth(this) > 1024) {
		    breit = geladen.getWidth(this)*50/100;
		    hoch =geladen.getHeight(this)*50/100;
			image = geladen.getScaledInstance(breit,hoch,Image.SCALE_FAST);
		}
		setSize(breit,(hoch+28));
		setLocation((screenSize.width-breit)/2,(screenSize.height-hoch)/2);
		if(image != null) {
			repaint();
		}
	}

	public void actionPerformed(ActionEvent event) {
	}

    private Dimension screenSize;
    private Image geladen;
	private Image image;
	private String datei;
    int hoch = 0;
	int breit = 0;
}
