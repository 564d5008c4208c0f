/*
 * Loads up to 902 ".wav" files from a folder, in sorted file order, into fixed slots and shows
 * them as a read-only table with a search field, an Export button and a Merge dialog. Each key
 * release in the search field queues a Search on the event thread, which selects the first row
 * whose name contains the field text. Export writes the selected slot's stored bytes to the
 * working directory and then moves the selection one row down. The Merge dialog's Count button
 * lists every slot again with its frame count, longest first.
 */
package bralevo;

import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.nio.file.*;
import java.util.Arrays;
import java.util.Comparator;
import javax.sound.sampled.AudioSystem;
import javax.swing.*;
import javax.swing.table.DefaultTableModel;

public class Bralevo extends JFrame {
    /**
     * The loaded bank; Search, Merge and the export methods all read samples through it by slot
     * index.
     */
    AudioFolder af;
    JTable table;
    private JTextField searchField = new JTextField();
    JButton exportButton = new JButton("Export");

    /**
     * A slot beyond the number of files keeps an empty name, a null wave and zero frames.
     */
    static class Sample {
        String name = "";
        byte[] wave;
        int frames;
    }

    static class AudioFolder {
        /**
         * Always 902 slots, and the constructor fills every one, so callers can index 0 to 901
         * without null checks on the Sample.
         */
        Sample[] sampleBank = new Sample[902];

        AudioFolder(File dir) throws Exception {
            // Only names ending in lower-case ".wav" are picked up.
            File[] files = dir.listFiles((d, name) -> name.endsWith(".wav"));
            // Sorting by path gives slots in alphabetical file order; any files beyond the 902nd
            // are never loaded.
            Arrays.sort(files);
            for (int i = 0; i < 902; i++) {
                Sample s = sampleBank[i] = new Sample();
                if (i < files.length) {
                    s.name = files[i].getName().replaceAll("\\.wav$", "");
                    // The whole file is kept in memory, and export writes it back byte for byte.
                    s.wave = Files.readAllBytes(files[i].toPath());
                    s.frames = AudioSystem.getAudioFileFormat(files[i]).getFrameLength();
                }
            }
        }
    }

    /**
     * An inner class, so count reaches the frame's bank through af.
     */
    class Merge extends JDialog {
        JTable table = new JTable();
        JButton countButton = new JButton("Count");
        Object[][] rows;

        Merge() {
            super(Bralevo.this, "Merge");
            countButton.addActionListener(new CountListener(this));
            add(new JScrollPane(table));
            add(countButton, BorderLayout.SOUTH);
            pack();
        }

        void count() {
            // Rows are rebuilt on every press, so a second Count starts again from slot order.
            rows = new Object[902][];
            for (int i = 0; i < 902; i++)
                rows[i] = new Object[] {i, af.sampleBank[i].name, af.sampleBank[i].frames};
            // The sort runs at once on the calling thread, not deferred.
            new SortRows(this).run();
        }

        static class SortRows implements Runnable {
            final Bralevo.Merge merge;

            SortRows(Bralevo.Merge merge) {
                this.merge = merge;
            }

            public void run() {
                // Object sorting is stable, so equal frame counts keep slot order; frames 5, 9, 0
                // come out as 9, 5, 0, each row keeping its original slot number.
                Arrays.sort(merge.rows, new MostFramesFirst(this));
                merge.table.setModel(new DefaultTableModel(merge.rows, new Object[] {"Slot", "Name", "Frames"}));
            }
        }

        static class MostFramesFirst implements Comparator<Object[]> {
            final SortRows sortRows;

            MostFramesFirst(SortRows sortRows) {
                this.sortRows = sortRows;
            }

            /**
             * Sorts by the Integer at index 2, largest first; a null there sorts last.
             */
            public int compare(Object[] o1, Object[] o2) {
                if (o1[2]==null || o2[2]==null) return o1[2]==null ? (o2[2]==null ? 0 : 1) : -1;
                else {
                    // Negating the ascending comparison puts larger counts first.
                    return -((Integer)o1[2]).compareTo((Integer)o2[2]);
                }
            }
        }

        static class CountListener implements ActionListener {
            final Bralevo.Merge merge;

            CountListener(Bralevo.Merge merge) {
                this.merge = merge;
            }

            /**
             * The button action only delegates to count on the owning Merge.
             */
            public void actionPerformed(ActionEvent ae) {
                merge.count();
            }
        }
    }

    static class ExportListener implements ActionListener {
        final Bralevo bralevo;

        ExportListener(Bralevo bralevo) {
            this.bralevo = bralevo;
        }

        public void actionPerformed(ActionEvent ae) {
            // The row is read once, so exportWave and incRow both get the same index.
            int row = bralevo.getRow();
            bralevo.exportWave(row);
            bralevo.incRow(row);
        }
    }

    static class Search implements Runnable {
        final ExportListener export;
        private final KeyEvent ke;

        Search(ExportListener export, KeyEvent ke) {
            this.export = export;
            this.ke = ke;
        }

        public void run() {
            Bralevo bralevo = export.bralevo;
            // Both the field text and sample names are upper-cased, so matching ignores case.
            String text = bralevo.getSearchField().getText().toUpperCase();
            if (text.length()>0) {
                int startHere=0;
                // Enter continues the search below the current row
                if (ke.getKeyChar()=='\n') startHere=bralevo.getRow()+1;
                // Only rows below 902 are scanned; the first match wins, and no match leaves the
                // selection unchanged.
                if (startHere<902) for (int i=startHere;i<902;i++){
                    if (bralevo.af.sampleBank[i].name.toUpperCase()
                            .contains(text)){
                        bralevo.table.setRowSelectionInterval(i,i);
                        break;
                    }
                }
            } else {
                // Empty text jumps back to row 0.
                bralevo.table.setRowSelectionInterval(0,0);
            }
            // Scrolls to whichever row is now selected, including an unchanged one when nothing
            // matched.
            bralevo.table.scrollRectToVisible(bralevo.table.getCellRect(
                    bralevo.table.getSelectedRow(), 0, true));
        }
    }

    Bralevo(File dir) throws Exception {
        super("Bralevo");
        af = new AudioFolder(dir);
        Object[][] rows = new Object[902][];
        for (int i = 0; i < 902; i++) rows[i] = new Object[] {i, af.sampleBank[i].name};
        table = new JTable(rows, new Object[] {"Slot", "Name"});
        // With no editor for Object cells, the cells can't be edited.
        table.setDefaultEditor(Object.class, null);
        ExportListener export = new ExportListener(this);
        exportButton.addActionListener(export);
        searchField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent ke) {
                // The event is passed along so Search can tell whether Enter was released; the
                // field text is read only when Search runs.
                SwingUtilities.invokeLater(new Search(export, ke));
            }
        });
        JButton mergeButton = new JButton("Merge");
        // Each press opens a new dialog with an empty table until Count is pressed.
        mergeButton.addActionListener(ae -> new Merge().setVisible(true));
        JPanel buttons = new JPanel();
        buttons.add(exportButton);
        buttons.add(mergeButton);
        add(searchField, BorderLayout.NORTH);
        add(new JScrollPane(table));
        add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        pack();
    }

    JTextField getSearchField() { return searchField; }

    int getRow() { return table.getSelectedRow(); }

    void exportWave(int row) {
        try {
            // The file is named after the slot and written to the working directory, replacing any
            // file of that name.
            Files.write(Paths.get(af.sampleBank[row].name + ".wav"), af.sampleBank[row].wave);
        } catch (IOException e) {
            // The error is only shown; the caller still advances the selection afterwards.
            JOptionPane.showMessageDialog(this, e);
        }
    }

    /**
     * Selects just the next row and clears any other selection.
     */
    void incRow(int row) { table.changeSelection(row + 1, 0, false, false); }

    public static void main(String[] args) throws Exception {
        // Without an argument, the current directory is loaded.
        new Bralevo(new File(args.length > 0 ? args[0] : ".")).setVisible(true);
    }
}
