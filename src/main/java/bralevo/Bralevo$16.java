package bralevo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Bralevo$16 implements ActionListener {
            final Bralevo bralevo;

            Bralevo$16(Bralevo bralevo) {
                this.bralevo = bralevo;
            }

            public void actionPerformed(ActionEvent ae) {
                // The row is read once, so exportWave and incRow both get the same index.
                int row2 = bralevo.getRow();
                bralevo.exportWave(row2);
                bralevo.incRow(row2 );
            }
        }
