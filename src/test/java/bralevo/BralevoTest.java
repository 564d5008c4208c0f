/*
 * Builds the frame from the bank in src/test/resources/bank and checks search, export and the
 * Merge count by firing their listeners directly. The expected rows depend on the alphabetical
 * order of the files in that folder.
 */
package bralevo;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.io.File;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class BralevoTest {
    final Bralevo bralevo;

    public BralevoTest() throws Exception {
        bralevo = new Bralevo(new File("src/test/resources/bank"));
    }

    /**
     * Calls the field's key listener directly, then waits on an empty task so that the Search
     * queued before it has run on the event thread.
     */
    int search(String text, char key) throws Exception {
        bralevo.getSearchField().setText(text);
        bralevo.getSearchField().getKeyListeners()[0]
                .keyReleased(new KeyEvent(bralevo.getSearchField(), KeyEvent.KEY_RELEASED, 0, 0, 0, key));
        SwingUtilities.invokeAndWait(() -> {});
        return bralevo.getRow();
    }

    @Test
    public void searchSelectsFirstMatchIgnoringCase() throws Exception {
        assertEquals(1, search("NA", 'A'));
        assertEquals(1, search("NAX", 'X'));
        // Enter continues below the row selected by the previous search.
        assertEquals(2, search("NA", '\n'));
        assertEquals(0, search("", '\b'));
    }

    @Test
    public void exportWritesSelectedSampleAndSelectsNext() {
        bralevo.table.setRowSelectionInterval(1, 1);
        bralevo.exportButton.doClick();
        File snap = new File("snap.wav");
        assertEquals(new File("src/test/resources/bank/snap.wav").length(), snap.length());
        // Export writes into the working directory, so the copy is removed after the check.
        snap.delete();
        assertEquals(2, bralevo.getRow());
    }

    @Test
    public void countListsLongestFirst() {
        Bralevo.Merge merge = bralevo.new Merge();
        merge.countButton.doClick();
        // Row 0 of the count table holds the sample with the most frames.
        assertEquals("snare", merge.table.getValueAt(0, 1));
    }
}
