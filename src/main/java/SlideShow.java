/*
 * Cycles through a list of image files in one frame on a background thread. The constructor turns
 * every path into an Image, then starts the thread. run loads the current image, halves it if it
 * exceeds the screen, resizes and centres the frame, repaints, sleeps for the given milliseconds
 * and advances to the next index, wrapping around. Closing the window or typing a key in it clears
 * the volatile flag, so the loop ends after its current pause.
 */
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.ImageIcon;

public class SlideShow extends Frame implements Runnable {

    public SlideShow(List pics, int zeit) {
    	super("PicBrowser SlideShow");
		dauer = zeit;
    	screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
			    laeuft = false;
			    setVisible(false);
				dispose();
			}
		});
		addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent e) {
			    laeuft = false;
			    setVisible(false);
				dispose();
			}
		});
		pic_anzahl = pics.size();
		img = new Image[pics.size()];
		for(int i=0;i<pics.size();i++) {
			String datei = (String)pics.get(i);
			img[i] = getToolkit().getImage(datei);
		}
		animator = new Thread(this);
		animator.start();
    }

    public void run() {
        while (laeuft)
        {
			geladen = new ImageIcon(img[bildNr]).getImage();
			breit = geladen.getWidth(this);
			hoch = geladen.getHeight(this);
			// Example: on a 1920x1080 screen a 2400x1600 image becomes 1200x800. Because the
			// scaled copy replaces the array entry, a later round starts from it.
			if((geladen.getWidth(this) > screenSize.getWidth())||(geladen.getHeight(this) > screenSize.getHeight())) {
			    breit = geladen.getWidth(this)*50/100;
			    hoch =geladen.getHeight(this)*50/100;
				img[bildNr] = geladen.getScaledInstance(breit,hoch,Image.SCALE_FAST);
			}
			setSize(breit,(hoch+28));
			setLocation((screenSize.width-breit)/2,(screenSize.height-hoch)/2);
            repaint();
            try {
                Thread.sleep(dauer);
            } catch (InterruptedException e) {
                System.out.println("Thread wurde unterbrochen!");
            }
            img[bildNr].flush();
            // The modulo keeps the index in range; with three pictures it runs 0, 1, 2, 0.
            bildNr = (bildNr+1) % pic_anzahl;
        }
    }
	public void paint(Graphics g) {
		g.drawImage(img[bildNr], 0, 28, this);
		setSize(breit,(hoch+28));
	}
  	private int pic_anzahl = 0;
  	private Thread animator;
	private Image[] img;
	private Image geladen;
	private int hoch = 0;
	private int breit = 0;
	private Dimension screenSize;
	private int bildNr = 0;
    private int dauer = 3000;
    private volatile boolean laeuft = true;
}
