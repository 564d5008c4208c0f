package bralevo;

import java.util.Arrays;
import javax.swing.table.DefaultTableModel;

class Bralevo$Merge$10 implements Runnable {
            final Bralevo.Merge merge;

            Bralevo$Merge$10(Bralevo.Merge merge) {
                this.merge = merge;
            }

            public void run() {
                Arrays.sort(merge.rows, new Bralevo$Merge$10$1(this));
                merge.table.setModel(new DefaultTableModel(merge.rows, new Object[] {"Slot", "Name", "Frames"}));
            }
        }
