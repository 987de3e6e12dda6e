/*
 * Loads a whitespace-separated numeric table from a text file into systemTable, stored
 * column-major as [column][row], with its size in tabSize; dClassList is left for subclasses. A
 * first pass counts the tokens on the first line and the number of lines, and a second pass reads
 * that many values. A failed load returns false and leaves the previous table and size untouched.
 */
import java.awt.Dimension;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Scanner;

public abstract class Dsystem
{
    List<DClass> dClassList;
    double[][] systemTable;
    Dimension tabSize;


    public boolean load(File file) throws FileNotFoundException
    {
        double[][] table = null;
        Scanner in = new Scanner(file);
        Dimension size;

        try
        {
            size = checkTabSize(in);

            // An empty first line gives height 0: the load still succeeds, but it stores a null
            // table and a 0×0 size.
            if (size.height != 0)
            {
                // The first pass consumed the scanner, so it is reopened just below to reread the
                // file from the start.
                table = new double[size.width][size.height];

                in.close();
                in = new Scanner(file);
                for (int row = 0; row < size.height; row++)          // for each line (row)
                    for (int col = 0; col < size.width; col++)      // for each column in each line
                    {
                        // Values are read as a flat token stream that ignores line breaks; too few
                        // tokens or a non-number throws, and the load returns false.
                        double value = Double.parseDouble(in.next());       // read value
                        table[col][row] = value;                            // add number to the table
                    }
            }
        }
        catch (Exception e) { in.close(); return false; }   // if any exception occurs (wrong table) return false

        tabSize = size;
        systemTable = table;
        in.close();
        return true;
    }



    public String[][] tableToString()
    {
        // The string copy is row-major [row][column], the transpose of systemTable.
        String[][] sSystemTable = new String[tabSize.height][tabSize.width];

        for (int height = 0; height < tabSize.height; height++) {
            for (int width = 0; width < tabSize.width; width++) {

                sSystemTable[height][width] = Double.toString(systemTable[width][height]);
            }
        }

        return sSystemTable;
    }



    private Dimension checkTabSize(Scanner in)      // check, if table is ok. Return table rows and columns numbers
    {
        String firstLine = in.nextLine();
        if (firstLine != null && !firstLine.isEmpty())
        {
            int colCount = 0;
            int rowCount = 1;
            boolean word = false;
            int endOfLine = firstLine.length() - 1;


            // Traced on "1 2 3": the spaces after the first two tokens add 1 each, and the last
            // character, a non-space at endOfLine, adds the third, giving 3.
            for (int i = 0; i < firstLine.length(); i++)  // go through the first line and count its columns
            {
                if (!Character.isWhitespace(firstLine.charAt(i)) && i != endOfLine)   // when new word's been found,
                    word = true;                                    // set word = true

                else if (Character.isWhitespace(firstLine.charAt(i)) && word == true)    // when space and word = true,
                {                                                       // it means end of the word has been found
                    colCount++;                                         // then increase column count and set word = false
                    word = false;
                }
                else if (!Character.isWhitespace(firstLine.charAt(i)))
                    colCount++;
            }

            while (in.hasNextLine())
            {
                // Every remaining line counts, including blank ones.
                rowCount++;
                in.nextLine();
            }

            return new Dimension(colCount, rowCount);
        }
        else
            return new Dimension(0, 0);
    }

}
