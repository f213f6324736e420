/*
 * Builds a complete 9x9 Sudoku solution, cuts puzzles from it by blanking cells, and checks filled
 * grids. generate puts a shuffled 1..9 in row 0 and then fills the other rows cell by cell in
 * row-major order. For each cell it removes from a fresh 1..9 list every digit already above it in
 * the column, left of it in the row, or in its 3x3 box, and takes the candidate chosen by that
 * cell's tries counter, stepping back a cell when none is left. createPuzzle copies board, while
 * isValid works on the grid it is given with the same kind of pruning.
 */
package com.caltenex.controller;

import java.util.Random;
import java.util.Vector;

public final class Board {

    /**
     * Solved grid indexed [row][column], holding 1..9 once generate completes and 0 for cells not
     * yet filled; createPuzzle copies from it.
     */
    private int board[][];
    /**
     * Per-cell index into the ascending candidate list: 0 takes the smallest remaining digit, 1
     * the next, and so on; backtracking bumps it so a revisited cell moves on to its next
     * candidate.
     */
    private int tries[][];

    /**
     * Generation runs at construction, so board is already filled when createPuzzle is first
     * called.
     */
    public Board() {
        generate();
    }

    /**
     * Returns a new list of Integer 1 to 9 in ascending order; each caller needs its own list
     * because the remove helpers shrink it in place.
     */
    private static Vector createDigitList() {
        Vector v = new Vector(9);
        for (int i=0; i<9; i++) {
            v.addElement(new Integer(i+1));
        }
        return v;
    }
    private static void printVector(Vector v) {
        for (int i=0; i<v.size(); i++) {
            System.out.print(v.elementAt(i).toString() + " ");
        }
        System.out.println();
    }
    /**
     * Removes from v every nonzero digit in the given column in rows above row; rows below are not
     * looked at, since generate fills row by row. Digits in v are distinct, so each board value
     * removes at most one entry.
     */
    private static void removeColumnCandidates(Vector v, int board[][], int row, int column) {
        for (int k=row-1; k>=0; k--) {
            for (int j=0; j<v.size(); j++) {
                if (board[k][column] == 0) {
                    continue;
                }
                if (((Integer)v.elementAt(j)).intValue() == board[k][column]) {
                    v.removeElementAt(j);
                }
            }
        }
    }

    /**
     * Same pruning along the row: removes digits found in columns left of column, which are the
     * cells already visited in row-major order.
     */
    private static void removeRowCandidates(Vector v, int board[][], int row, int column) {
        for (int k=column-1; k>=0; k--) {
            for (int i=0; i<v.size(); i++) {
                if (board[row][k] == 0) {
                    continue;
                }
                if (((Integer)v.elementAt(i)).intValue() == board[row][k]) {
                    v.removeElementAt(i);
                }
            }
        }
    }

    /**
     * Removes every nonzero digit of the 3x3 box holding (row, column), scanning all nine box
     * cells, including those after the current one. Example: row 4, column 7 gives rows 3..5 and
     * columns 6..8.
     */
    private static void removeBoxCandidates(Vector v, int board[][], int row, int column) {
        int rowStart = 0; int rowEnd = 0;
        int columnStart = 0; int columnEnd = 0;
        // Thresholds map 0..2, 3..5 and 6..8 to start and end-exclusive bounds; an index of 9 or
        // more leaves both bounds at 0, so nothing is scanned.
        if (row < 3) {
            rowStart = 0; rowEnd = 3;
        } else
            if (row < 6) {
                 rowStart = 3; rowEnd = 6;
            } else
                if (row < 9) {
                     rowStart = 6; rowEnd = 9;
                }
        if (column < 3) {
             columnStart = 0; columnEnd = 3;
        } else
            if (column < 6) {
                 columnStart = 3; columnEnd = 6;
            } else
                if (column < 9) {
                     columnStart = 6; columnEnd = 9;
                }
        for (int k=rowStart; k<rowEnd; k++) {
            for (int m=columnStart; m<columnEnd; m++) {
                for (int i=0; i<v.size(); i++) {
                    if (board[k][m] == 0) {
                        continue;
                    }
                    if (((Integer)v.elementAt(i)).intValue() == board[k][m]) {
                        v.removeElementAt(i);
                    }
                }
            }
        }
    }

    // fills the first row with a shuffled 1..9, then the remaining cells by backtracking
    public final void generate() {
        // New arrays on every call, so regenerating discards the previous solution and all tries
        // counters.
        board = new int[9][9];
        tries = new int[9][9];

        int digits[] = new int[9];
        for (int i=0; i<9; i++) {
            digits[i] = i+1;
        }

        // Two generators with different seeds pick the swap positions; the added 1 keeps the
        // divisor in 1..100, so it is never zero.
        Random r = new Random(System.currentTimeMillis() / (System.currentTimeMillis() % 100 + 1));
        Random q = new Random(System.currentTimeMillis());
        
        // Nine swaps of random position pairs; equal indices leave the array unchanged, and swaps
        // always keep a permutation of 1..9, so row 0 holds no repeats.
        for (int i=0; i<9; i++) {
            int index1 = r.nextInt(9);
            int index2 = q.nextInt(9);
            int tmp = digits[index1];
            digits[index1] = digits[index2];
            digits[index2] = tmp;
        }

        for (int i=0; i<digits.length; i++) {
            board[0][i] = digits[i];
        }

        // Row 0 is already set, so filling starts at row 1; the i and j adjustments below move the
        // cursor back when a cell runs out of candidates.
        for (int i=1; i<board.length; i++) {
            for (int j=0; j<board[i].length; j++) {
                Vector v = createDigitList();
                removeColumnCandidates(v, board, i, j);
                removeRowCandidates(v, board, i, j);
                removeBoxCandidates(v, board, i, j);
                // The tries-th candidate is taken when it exists. Example: remaining {2, 5, 7}
                // with tries 1 gives 5; with tries 3 nothing is left and the cell steps back.
                if (v.size() > tries[i][j]) {
                    board[i][j] = ((Integer)v.elementAt(tries[i][j])).intValue();
                } else {
                     // No candidate at all: the previous cell is cleared and its counter advanced,
                     // while this cell's counter is left as it is when j is not 0.
                     if (v.size() == 0) {
                         // At the first column the previous cell is the last one of the row above.
                         // Here j = 7, i--, j++ puts the cursor on (i-1, 8), which is cleared and
                         // has its counter bumped; j-- then lets the loop's j++ land on (i-1, 8)
                         // again so it is refilled with its next candidate. This cell's counter is
                         // reset, so it starts from its first candidate when it is reached again.
                         if (j == 0) {
                             tries[i][j] = 0;
                             j = 7;
                             i--;
                             j++;
                             board[i][j] = 0;
                             tries[i][j] += 1;
                             j--;
                         } else {
                             // Clears the left neighbour and bumps its counter; j - 2 followed by
                             // the loop's j++ revisits that neighbour.
                             try {
								 board[i][j-1] = 0;
								 tries[i][j-1] += 1;
								 j = j-2;
                             } catch (ArrayIndexOutOfBoundsException aioobe) {
                            	 return;
                    		 }
                         }
                    } else {
                         // Candidates remain but all have been tried: the same step back follows,
                         // and in both column cases this cell's counter is reset to 0, so a later
                         // visit begins with the smallest candidate.
                         if (j == 0) {
                             tries[i][j] = 0;
                             j = 7;
                             i--;
                             j++;
                             board[i][j] = 0;
                             tries[i][j] += 1;
                             j--;
                         } else {
                             try {
                            	 board[i][j-1] = 0;
                            	 tries[i][j] = 0;
                            	 tries[i][j-1] += 1;
                            	 j = j-2;
                            } catch (ArrayIndexOutOfBoundsException aioobe) {
                            	return;
                            }
                         }
                    }
                }
            }
        }
    }

    // copies the solved board and clears a number of cells depending on the level
    public final int[][] createPuzzle(int level) {
        // Works on a copy, so board keeps the full solution and several puzzles can be cut from
        // one generate call.
        int[][] result = new int[9][9];
        for (int i=0; i<9; i++) {
            for (int j=0; j<9; j++) {
                result[i][j] = board[i][j];
            }
        }
        // Levels 1, 2 and 3 ask for 40, 50 and 70 blanks; any other level returns the full
        // solution unchanged.
        int holes = 0;
        Random p;
        Random q;
        switch (level) {
            case 1:
            	p = new Random(System.currentTimeMillis());
            	q = new Random(System.currentTimeMillis() / (System.currentTimeMillis() % 100 + 1));            	
            	holes = 40;
	            while (holes > 0) {
	                int index1 = p.nextInt(9);
	                int index2 = q.nextInt(9);
	                // A random cell that still holds a digit is cleared and counted.
	                if (result[index1][index2] != 0) {
	                    result[index1][index2] = 0;
	                    holes--;
	                    if (holes == 0) {
	                        break;
                         }
                    } else {
                        // Otherwise the mirrored cell (index2, index1) is cleared and counted even
                        // if it was already 0, so each decrement clears at most one new cell and
                        // the puzzle ends with at most the requested number of blanks.
                        result[index2][index1] = 0;
                        holes--;
                    }
                 }
                 break;
            case 2:
            	p = new Random(System.currentTimeMillis());
            	q = new Random(System.currentTimeMillis() / (System.currentTimeMillis() % 100 + 1));
            	holes = 50;
	            while (holes > 0) {
	                int index1 = p.nextInt(9);
	                int index2 = q.nextInt(9);
	                if (result[index1][index2] != 0) {
	                    result[index1][index2] = 0;
	                    holes--;
	                    if (holes == 0) {
	                        break;
                         }
                     } else {
                        result[index2][index1] = 0;
                        holes--;
                    }
                 }
                 break;
            case 3:
            	p = new Random(System.currentTimeMillis());
            	q = new Random(System.currentTimeMillis() / (System.currentTimeMillis() % 100 + 1));
            	holes = 70;
	            while (holes > 0) {
	                int index1 = p.nextInt(9);
	                int index2 = q.nextInt(9);
	                if (result[index1][index2] != 0) {
	                    result[index1][index2] = 0;
	                    holes--;
	                    if (holes == 0) {
	                        break;
                         }
                     } else {
                        result[index2][index1] = 0;
                        holes--;
                    }
                 }
                 break;
         }


        return result;
     }

    /**
     * Returns true only when every cell is nonzero and no cell repeats a digit held by an earlier
     * cell in its column or row, or by any other cell of its box. It first prints the grid to
     * standard output with a separator after every third column and row, then prints each cell's
     * remaining candidate list while checking.
     */
    public final boolean isValid(int v[][]) {
    	System.out.println("-----------------------------");
        for (int i=0; i<v.length; i++) {
            for (int j=0; j<v[i].length; j++) {
                if ((j+1) % 3 == 0) {
                    System.out.print(v[i][j] + " | ");
                } else {
                    System.out.print(v[i][j] + "  ");
                }
            }
            System.out.println();
            if ((i+1) % 3 == 0) {
                System.out.println("-----------------------------");
            }
        }
        for (int i=0; i<v.length; i++) {
            for (int j=0; j<v[0].length; j++) {
            	
                // An empty cell fails at once, so a grid from createPuzzle is not accepted until
                // all its blanks are filled.
                if (v[i][j] == 0) {
                    return false;
                }
                // Removing the other cells' digits and then finding this cell's own digit among
                // the survivors shows it is not duplicated. Example: a 5 with another 5 earlier in
                // its row loses 5 from the list, and the method returns false.
                Vector vect = createDigitList();
                removeColumnCandidatesCheck(vect, v, i, j);
                removeRowCandidatesCheck(vect, v, i, j);
                removeBoxCandidatesCheck(vect, v, i, j);
                
                printVector(vect);
                
                // An empty list means all nine digits occur elsewhere, so this cell's digit must
                // collide with one of them.
                if (vect.size() == 0) {
                    return false;
                }
                if (vect.size() > 0) {
                    boolean exists = false;
                    for (int m=0; m<vect.size(); m++) {
                        if (((Integer)vect.elementAt(m)).intValue() == v[i][j]) {
                            exists = true;
                        }
                    }
                    if (!exists) {
                        return false;
                    }
                }
            }
        }


        return true;
    }

    /**
     * Only rows above are checked; a clash with a cell below is caught when that lower cell is
     * checked in turn.
     */
    private static void removeColumnCandidatesCheck(Vector v, int board[][], int row, int column) {
        for (int k=row-1; k>=0; k--) {
            for (int j=0; j<v.size(); j++) {
                if (board[k][column] == 0) {
                    continue;
                }
                if (((Integer)v.elementAt(j)).intValue() == board[k][column]) {
                    v.removeElementAt(j);
                }
            }
        }
    }

    private static void removeRowCandidatesCheck(Vector v, int board[][], int row, int column) {
        for (int k=column-1; k>=0; k--) {
            for (int i=0; i<v.size(); i++) {
                if (board[row][k] == 0) {
                    continue;
                }
                if (((Integer)v.elementAt(i)).intValue() == board[row][k]) {
                    v.removeElementAt(i);
                }
            }
        }
    }

    /**
     * Like removeBoxCandidates except that the cell itself is skipped; without that skip every
     * filled cell would remove its own digit and the check would fail.
     */
    private static void removeBoxCandidatesCheck(Vector v, int board[][], int row, int column) {
        int rowStart = 0; int rowEnd = 0;
        int columnStart = 0; int columnEnd = 0;
        if (row < 3) {
            rowStart = 0; rowEnd = 3;
        } else
            if (row < 6) {
                 rowStart = 3; rowEnd = 6;
            } else
                if (row < 9) {
                     rowStart = 6; rowEnd = 9;
                }
        if (column < 3) {
             columnStart = 0; columnEnd = 3;
        } else
            if (column < 6) {
                 columnStart = 3; columnEnd = 6;
            } else
                if (column < 9) {
                     columnStart = 6; columnEnd = 9;
                }
        for (int k=rowStart; k<rowEnd; k++) {
            for (int m=columnStart; m<columnEnd; m++) {
                for (int i=0; i<v.size(); i++) {
                    if (board[k][m] == 0) {
                        continue;
                    }
                    if ((k==row) && (m==column)) {
                        continue;
                    }
                    if (((Integer)v.elementAt(i)).intValue() == board[k][m]) {
                        v.removeElementAt(i);
                    }
                }
            }
        }
    }
}
