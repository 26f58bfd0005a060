/*
 * Main window of an image browser built with Swing. A button opens a directory chooser, and the
 * chosen directory is searched through bildsuch into two lists, jpgs and gifs; their counts appear
 * in a label and their entries fill the JList. Selecting an entry and pressing the show button, or
 * double-clicking it, opens an ImageViewer on that entry's text. The slideshow button passes both
 * lists, jpgs first, to a SlideShow with the delay from the combo box. The show, slideshow and
 * delay controls stay disabled until a directory has been approved.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class picbrowser extends JFrame {

   	/**
   	 * initComponents must run first, because zeitFill fills the combo box it creates. The chooser
   	 * is created once here and reused by every later directory search.
   	 */
   	public picbrowser() {
        initComponents();
        dat = new JFileChooser();
        this.setSize(270,480);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the fixed 270x480 window: on a 1920x1080 screen it lands at (825, 300).
        setLocation((screenSize.width-270)/2,(screenSize.height-480)/2);
        this.setTitle("Beispiel's Bildbetrachter");
  		zeitFill();
   	}

    /**
     * Builds every control and places it on a GridBagLayout, one row each from the top: chooser
     * button (0), path label (1), count label (2), scrolled list (3), show button (4), slideshow
     * button (5), delay box and its caption side by side (6) and exit button (7). All rows except
     * 6 span both columns; row 6 puts the box in column 0 and the caption in column 1.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        status = new JLabel();
        datsucher = new JButton();
        jScrollPane1 = new JScrollPane();
        anzeige = new JList();
        zeig = new JButton();
        ende = new JButton();
        jLabel1 = new JLabel();
        slide = new JButton();
        zeit = new JComboBox();
        jLabel2 = new JLabel();
        GridBagConstraints gridBagConstraints1;

        getContentPane().setLayout(new GridBagLayout());

        setFont(new Font("Dialog", 1, 10));
        setForeground(Color.black);
        setResizable(false);
        // Closing this window ends the whole program through exitForm, not just this frame.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        status.setForeground(Color.blue);
        status.setPreferredSize(new Dimension(250, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        getContentPane().add(status, gridBagConstraints1);

        datsucher.setForeground(Color.blue);
        datsucher.setText("Verzeichnis w\u00e4hlen");
        datsucher.setPreferredSize(new Dimension(145, 50));
        datsucher.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                datsucherActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        getContentPane().add(datsucher, gridBagConstraints1);

        jScrollPane1.setBackground(Color.black);
        jScrollPane1.setForeground(Color.green);
        jScrollPane1.setPreferredSize(new Dimension(250, 200));
        // Only mouse presses are forwarded; anzeigeklick decides whether a press was a double
        // click.
        anzeige.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                anzeigeklick(evt);
            }
        });

        jScrollPane1.setViewportView(anzeige);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
        getContentPane().add(jScrollPane1, gridBagConstraints1);

        zeig.setForeground(Color.blue);
        zeig.setText("Bild anzeigen");
        // This button, the slideshow button, the delay box and its caption all start disabled;
        // doDatsuch enables them once a directory is approved.
        zeig.setEnabled(false);
        zeig.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                zeigActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        getContentPane().add(zeig, gridBagConstraints1);

        ende.setForeground(Color.blue);
        ende.setText("Beenden");
        ende.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                endeActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        getContentPane().add(ende, gridBagConstraints1);

        jLabel1.setForeground(Color.blue);
        jLabel1.setPreferredSize(new Dimension(250, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        getContentPane().add(jLabel1, gridBagConstraints1);

        slide.setForeground(Color.blue);
        slide.setText("SlideShow");
        slide.setEnabled(false);
        slide.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                slideActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        getContentPane().add(slide, gridBagConstraints1);

        zeit.setPreferredSize(new Dimension(60, 25));
        zeit.setEnabled(false);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        getContentPane().add(zeit, gridBagConstraints1);

        jLabel2.setText("Sekunden pro Bild anzeigen");
        jLabel2.setEnabled(false);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        getContentPane().add(jLabel2, gridBagConstraints1);


    }//GEN-END:initComponents

    private void slideActionPerformed (ActionEvent evt) {//GEN-FIRST:event_slideActionPerformed
        doSlideShow();
    }//GEN-LAST:event_slideActionPerformed

    final void anzeigeklick (MouseEvent evt) {//GEN-FIRST:event_anzeigeklick
        // Acts only on the second press of a double click and only when an entry is selected, so a
        // single click just changes the selection.
        if(evt.getClickCount()==2 && anzeige.getSelectedValue() != null) {
            bildzeig(anzeige.getSelectedValue().toString());
        }
    }//GEN-LAST:event_anzeigeklick

    private void endeActionPerformed (ActionEvent evt) {//GEN-FIRST:event_endeActionPerformed

        System.exit(0);
    }//GEN-LAST:event_endeActionPerformed

    private void zeigActionPerformed (ActionEvent evt) {//GEN-FIRST:event_zeigActionPerformed

        // Does nothing when no entry is selected.
        if(anzeige.getSelectedValue() != null) {
            bildzeig(anzeige.getSelectedValue().toString());
        }
    }//GEN-LAST:event_zeigActionPerformed

    private void datsucherActionPerformed (ActionEvent evt) {//GEN-FIRST:event_datsucherActionPerformed

        // The list is refilled even after a cancelled dialog. Because doDatsuch has already
        // emptied both lists, the JList is cleared in that case.
        doDatsuch();
        anzeigen();
    }//GEN-LAST:event_datsucherActionPerformed

    /** Exit the Application */
    final void exitForm (WindowEvent evt) {//GEN-FIRST:event_exitForm
        // Ends the JVM, so any open viewer or slideshow windows close as well.
        System.exit(0);
    }//GEN-LAST:event_exitForm

// Variablen

	private JLabel status;
  	private JButton datsucher;
   	private JScrollPane jScrollPane1;
   	private JList anzeige;
   	private JButton zeig;
   	private JButton ende;
   	private JLabel jLabel1;
   	private JButton slide;
   	private JComboBox zeit;
  	private JLabel jLabel2;
  	/**
  	 * Holds the files found in the last approved directory; each search replaces it, and anzeigen
  	 * and doSlideShow read it.
  	 */
  	private List jpgs = new ArrayList();
  	private List gifs = new ArrayList();
  	private bildsuch bild = new bildsuch();
	/**
	 * The same model is reused for every refill; anzeigen empties it before adding entries.
	 */
	DefaultListModel lm = new DefaultListModel();
	private JFileChooser dat;

// Ende Variablen

    private void doDatsuch() {
		// Clearing first means a cancelled dialog leaves both lists empty, so no entries from the
		// previous directory remain.
		jpgs.clear();
		gifs.clear();
        dat.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnVal = dat.showOpenDialog(this);
        // Any result other than approve, including cancel or error, disables the controls that
        // need pictures.
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            status.setText(dat.getSelectedFile().getAbsolutePath());
            jpgs = bild.dateienIn(new File(dat.getSelectedFile().getAbsolutePath()));
            gifs = bild.gifIn(new File(dat.getSelectedFile().getAbsolutePath()));
            // Example: 5 JPGs and 2 GIFs give a total of 7, then 5 JPG's and 2 GIF's.
            jLabel1.setText((jpgs.size()+gifs.size())+" Bilder, davon "+jpgs.size()+" JPG's und "+gifs.size()+" GIF's");
            zeig.setEnabled(true);
            zeit.setEnabled(true);
            slide.setEnabled(true);
            jLabel2.setEnabled(true);
        }
        else {
            zeig.setEnabled(false);
            zeit.setEnabled(false);
            slide.setEnabled(false);
            jLabel2.setEnabled(false);
        }
    }

	private void anzeigen() {
		// JPG entries come first, then GIF entries, which is the same order doSlideShow builds.
		lm.removeAllElements();
		for(int i=0;i<jpgs.size();i++) {
			lm.addElement(jpgs.get(i));
		}
		for(int x=0;x<gifs.size();x++) {
			lm.addElement(gifs.get(x));
		}
		anzeige.setModel(lm);
		// Preselects the first entry, so the show button can open it without a click.
		anzeige.setSelectedIndex(0);
	}

    private void doSlideShow() {
        List alle = new ArrayList();
        alle.addAll(jpgs);
        alle.addAll(gifs);
        // An empty directory, or no search yet, opens no slideshow. This also keeps the modulo in
        // SlideShow from dividing by zero.
        if(alle.size() == 0) {
            return;
        }
        // The box holds only the strings 1 to 60, so parsing cannot fail; the default 3 becomes
        // 3000 milliseconds.
        int time = Integer.parseInt((String)zeit.getSelectedItem());
        time *= 1000;
        SlideShow slide = new SlideShow(alle,time);
        slide.show();
    }

    private void zeitFill() {
        for(int i=1;i<61;i++) {
            // Items are strings so that doSlideShow can parse them; index i-1 holds i seconds.
            zeit.addItem(""+i);
        }
        // Index 2 is the item 3, which makes three seconds per picture the default.
        zeit.setSelectedIndex(2);
    }

	private void bildzeig(String file) {
		// Each call opens a separate viewer window, and earlier ones stay open.
		ImageViewer iv = new ImageViewer(file);
		iv.show();
	}

    /** Main-Funktion, erzeugt Instanz */

    public static void main(String args[]) {
        // Creates the main window and makes it visible; the program runs until exit is pressed or
        // the window is closed.
        new picbrowser().show();
    }
}
