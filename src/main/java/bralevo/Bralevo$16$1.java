package bralevo;

import java.awt.event.KeyEvent;

class Bralevo$16$1 implements Runnable { final Bralevo$16 outer ; private final KeyEvent ke  ;
    
        Bralevo$16$1(Bralevo$16 arg1, KeyEvent arg2) {
              this .outer = arg1 ;
              this .ke  = arg2 ;
            
        }
        public void run() { 
            Bralevo bralevo = outer.bralevo;
            // Both the field text and sample names are upper-cased, so matching ignores case.
            String f = bralevo.getSearchField().getText().toUpperCase();
            if (f.length()>0) {
                int startHere=0;
                int row2=bralevo.getCurrentRow();
                // Enter continues the search below the current row
                if ( ke.getKeyChar()=='\n') startHere=row2+1;
                // Only rows below 902 are scanned; the first match wins, and no match leaves the
                // selection unchanged.
                if (startHere<902) for (int i=startHere;i<902;i++){
                    
                    if (bralevo.af.sampleBank[i].kSampleName.toUpperCase()
                            .contains(f)){
                        bralevo.table1.setRowSelectionInterval(i,i);
                        break;
                    }
                }
            } else {
                // Empty text jumps back to row 0.
                bralevo.table1.setRowSelectionInterval(0,0 );
            }    
            bralevo.table1.scrollRectToVisible(	bralevo.table1.getCellRect(		
                    bralevo.table1.getSelectedRow(), 0, true));
        }    
    }
