package bralevo;

import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.nio.file.*;
import java.util.Arrays;
import javax.sound.sampled.AudioSystem;
import javax.swing.*;

public class Bralevo extends JFrame {
    AudioFolder af;
    JTable table1;
    private JTextField searchField = new JTextField();
    JButton exportButton = new JButton("Export");

    static class Sample {
        String kSampleName = "";
        byte[] wave;
        int frames;
    }

    static class AudioFolder {
        Sample[] sampleBank = new Sample[902];

        AudioFolder(File dir) throws Exception {
            File[] files = dir.listFiles((d, name) -> name.endsWith(".wav"));
            Arrays.sort(files);
            for (int i = 0; i < 902; i++) {
                Sample s = sampleBank[i] = new Sample();
                if (i < files.length) {
                    s.kSampleName = files[i].getName().replaceAll("\\.wav$", "");
                    s.wave = Files.readAllBytes(files[i].toPath());
                    s.frames = AudioSystem.getAudioFileFormat(files[i]).getFrameLength();
                }
            }
        }
    }

    class Merge extends JDialog {
        JTable table = new JTable();
        JButton countButton = new JButton("Count");
        Object[][] rows;

        Merge() {
            super(Bralevo.this, "Merge");
            countButton.addActionListener(new Bralevo$Merge$12(this));
            add(new JScrollPane(table));
            add(countButton, BorderLayout.SOUTH);
            pack();
        }

        void mGetCount() {
            rows = new Object[902][];
            for (int i = 0; i < 902; i++)
                rows[i] = new Object[] {i, af.sampleBank[i].kSampleName, af.sampleBank[i].frames};
            new Bralevo$Merge$10(this).run();
        }
    }

    Bralevo(File dir) throws Exception {
        super("Bralevo");
        af = new AudioFolder(dir);
        Object[][] rows = new Object[902][];
        for (int i = 0; i < 902; i++) rows[i] = new Object[] {i, af.sampleBank[i].kSampleName};
        table1 = new JTable(rows, new Object[] {"Slot", "Name"});
        table1.setDefaultEditor(Object.class, null);
        Bralevo$16 export = new Bralevo$16(this);
        exportButton.addActionListener(export);
        searchField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent ke) {
                SwingUtilities.invokeLater(new Bralevo$16$1(export, ke));
            }
        });
        JButton mergeButton = new JButton("Merge");
        mergeButton.addActionListener(ae -> new Merge().setVisible(true));
        JPanel buttons = new JPanel();
        buttons.add(exportButton);
        buttons.add(mergeButton);
        add(searchField, BorderLayout.NORTH);
        add(new JScrollPane(table1));
        add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        pack();
    }

    JTextField getSearchField() { return searchField; }

    int getRow() { return table1.getSelectedRow(); }

    int getCurrentRow() { return getRow(); }

    void exportWave(int row) {
        try {
            Files.write(Paths.get(af.sampleBank[row].kSampleName + ".wav"), af.sampleBank[row].wave);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, e);
        }
    }

    void incRow(int row) { table1.changeSelection(row + 1, 0, false, false); }

    public static void main(String[] args) throws Exception {
        new Bralevo(new File(args.length > 0 ? args[0] : ".")).setVisible(true);
    }
}
