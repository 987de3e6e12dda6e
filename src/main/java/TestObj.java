/*
 * Classifies one test row with a naive Bayes style score for each training decision class. The
 * constructor does all the work. It counts matching training rows per class and attribute, adjusts
 * those counts with favor and combines them with the class fraction into paramC. It then picks the
 * highest score and records the tick and agreement strings that ObjClassPanel shows. Nothing is
 * recomputed later, so the training classes and both tables must be loaded before construction.
 */
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TestObj {

    ObjP[][] paramTable;
    private Training trainingSystem;
    private Test testSystem;
    /**
     * For each attribute, how many classes had zero matching training rows for this object's
     * value.
     */
    private int[] favor;
    private int index;
    Fraction[] paramC;
    private double objDecision;
    String[] decision;
    String[] isAgreed;
    private boolean agreed;
    List<Integer> highestParamValuesIndexes;

    public TestObj(Training trainingSystem, Test testSystem, int index) {
        this.trainingSystem = trainingSystem;
        this.testSystem = testSystem;
        this.index = index;
        int tableWidth = trainingSystem.tabSize.width - 1;
        int tableHeight = trainingSystem.dClassList.size();
        decision = new String[tableHeight];
        isAgreed = new String[tableHeight];
        paramC = new Fraction[tableHeight];
        paramTable = new ObjP[tableHeight][tableWidth];
        favor = new int[tableWidth];
        highestParamValuesIndexes = new ArrayList<>();
        // Starts at 0/1, so a class whose score is 0 ties with it instead of beating it, and is
        // still added.
        Fraction param = new Fraction(0, 1);
        double aValue;
        double c;

        for (int row = 0; row < tableHeight; row++) {
            c = trainingSystem.dClassList.get(row).getCvalue();
            for (int col = 0; col < tableWidth; col++) {
                aValue = testSystem.systemTable[col][index];
                paramTable[row][col] = calcParam(aValue, c, col, row);
            }
        }

        for (int row = 0; row < tableHeight; row++) {
            int numeratorSum = 0;
            // The denominator depends only on the class, so every column in the row shares the one
            // taken from column 0.
            int denominator = paramTable[row][0].getDenominator();

            for (int col = 0; col < tableWidth; col++) {
                // Example: if one class has count 0 for this attribute, favor is 1, and another
                // class's count of 2 becomes 3. Zero counts stay zero.
                paramTable[row][col].addFavor(favor[col]);
                numeratorSum += paramTable[row][col].getNumerator();
            }
            // The score is the class fraction times the summed counts over the class denominator,
            // reduced.
            paramC[row] = trainingSystem.dClassList.get(row).multiply(numeratorSum, denominator);
            Fraction newParam = paramC[row];

            if (newParam.doubleValue() > param.doubleValue()) {
                param = newParam;
                highestParamValuesIndexes.clear();
                highestParamValuesIndexes.add(row);
            } else if (newParam.doubleValue() == param.doubleValue()) {
                highestParamValuesIndexes.add(row);
            }
        }
        // break ties between equally rated classes at random
        if (highestParamValuesIndexes.size() > 1) {
            // Example: scores 1/4, 1/2 and 1/2 leave rows 1 and 2, and one of them is kept, so
            // repeated runs can differ.
            int highestValueIndex = new Random().nextInt(highestParamValuesIndexes.size());
            int highestValue = highestParamValuesIndexes.get(highestValueIndex);
            highestParamValuesIndexes.clear();
            highestParamValuesIndexes.add(highestValue);
        }
        objDecision = trainingSystem.dClassList.get(highestParamValuesIndexes.get(0)).getCvalue();

        for (int i = 0; i < tableHeight; i++) {
            if (i == highestParamValuesIndexes.get(0)) {
                decision[i] = "✔";
                isAgreed[i] = checkDecisionAgreement(i);
            } else {
                decision[i] = "";
                isAgreed[i] = "";
            }
        }
    }

    public double getDecision() {
        return objDecision;
    }

    public boolean isDecAgreed() {
        return agreed;
    }

    /** Index in dClassList of the test row's own decision, or -1 if the training table lacks it. */
    public int getTrueClassIndex() {
        double trueDecision = testSystem.systemTable[testSystem.tabSize.width - 1][index];
        for (int i = 0; i < trainingSystem.dClassList.size(); i++) {
            if (trainingSystem.dClassList.get(i).getCvalue() == trueDecision) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Called only for the chosen class, so agreed records whether that class equals the test row's
     * decision column.
     */
    private String checkDecisionAgreement(int i) {
        int tstSysLastColIndex = testSystem.tabSize.width - 1;
        if (trainingSystem.dClassList.get(i).getCvalue() == testSystem.systemTable[tstSysLastColIndex][index]) {
            this.agreed = true;
            return "Yes";
        }
        this.agreed = false;
        return "No";
    }

    private ObjP calcParam(double aValue, double c, int col, int row) {
        // The denominator is the class's getNumber value. Example: 2 matching rows over 5 give
        // 2/5.
        int denominator = trainingSystem.dClassList.get(row).getNumber();
        int numerator = calcNumberAvalue(aValue, c, col);
        if (numerator == 0) {
            favor[col]++;
        }
        return new ObjP(numerator, denominator);
    }

    /**
     * Counts the training rows whose attribute col and decision both equal the given values
     * exactly, compared as doubles.
     */
    private int calcNumberAvalue(double aValue, double c, int col) {
        int height = trainingSystem.tabSize.height;
        int cColumn = trainingSystem.tabSize.width - 1;
        int number = 0;
        double[][] trainingTable = trainingSystem.systemTable;
        for (int i = 0; i < height; i++) {
            if (trainingTable[col][i] == aValue && trainingTable[cColumn][i] == c) {
                number++;
            }
        }
        return number;
    }

}
