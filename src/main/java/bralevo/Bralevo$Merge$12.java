package bralevo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Bralevo$Merge$12 implements ActionListener {
            final Bralevo.Merge merge;

            Bralevo$Merge$12(Bralevo.Merge merge) {
                this.merge = merge;
            }

            /**
             * The button action only delegates to mGetCount on the owning Merge.
             */
            public void actionPerformed(ActionEvent ae) {
                merge.mGetCount();
            }
        }
