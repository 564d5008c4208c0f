package bralevo;

import java.util.Comparator;

class Bralevo$Merge$10$1 implements Comparator<Object[]> {
            final Bralevo$Merge$10 outer;

            Bralevo$Merge$10$1(Bralevo$Merge$10 outer) {
                this.outer = outer;
            }

            /**
             * Sorts by the Integer at index 2, largest first; a null there sorts last.
             */
            public int compare(Object[] o1, Object[] o2) {
                if(o1[2]==null ||  o2[2]==null )return o1[2]==null ? (o2[2]==null ? 0 : 1) : -1;
                else {
                    return -((Integer)o1[2]).compareTo((Integer)o2[2]);
                }
            }}
