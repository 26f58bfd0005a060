import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class bildsuch {

// Diese Klasse sucht die JPEG- und GIF-Dateien eines Verzeichnisses

	public List dateienIn(File verzeichnis) {
		return suche(verzeichnis, new String[] {".jpg", ".jpeg"});
	}

	public List gifIn(File verzeichnis) {
		return suche(verzeichnis, new String[] {".gif"});
	}

	// Liefert die vollen Pfade der Dateien mit einer der Endungen, gleich in welcher
	// Schreibweise, nach Namen sortiert. Unterverzeichnisse werden nicht durchsucht.
	// Die Liste ist eine ArrayList, denn picbrowser leert sie vor der naechsten Suche.
	private List suche(File verzeichnis, String[] endungen) {
		List liste = new ArrayList();
		File[] dateien = verzeichnis.listFiles();
		if(dateien == null) {
			return liste;
		}
		Arrays.sort(dateien);
		for(int i=0;i<dateien.length;i++) {
			String name = dateien[i].getName().toLowerCase(Locale.ROOT);
			for(int j=0;j<endungen.length;j++) {
				if(name.endsWith(endungen[j]) && dateien[i].isFile()) {
					liste.add(dateien[i].getAbsolutePath());
				}
			}
		}
		return liste;
	}
}
