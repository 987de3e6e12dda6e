/*
 * Builds one TestObj per test-table row, pairing each with the training system, then scores the
 * decisions. Global accuracy is the agreeing share of all rows; balanced accuracy is the mean of
 * the per-class agreement rates.
 */
import java.util.ArrayList;
import java.util.List;

public class Bayes
{
    private int listSize;
    private Training trainingSystem;
    List<TestObj> tstObjList;

    public Bayes(Test testSystem, Training trainingSystem)
    {
        this.trainingSystem = trainingSystem;
        listSize = testSystem.tabSize.height;

        tstObjList = new ArrayList<>(listSize);

        for (int i = 0; i < listSize; i++)
            tstObjList.add(new TestObj(trainingSystem, testSystem, i));
    }

    public Fraction getGlobalAccuracy()
    {
        // For example, 6 agreed of 8 rows gives 6/8, simplified to 3/4.
        return new Fraction(getNumberAgreedDec(), listSize).simplify();
    }

    public Fraction getBalancedAccuracy()
    {
        int classNumber = trainingSystem.dClassList.size();
        List<Fraction> fractionsToSum = new ArrayList<>(classNumber);
        for (int i = 0; i < classNumber; i++)
            fractionsToSum.add(new Fraction(0, 0));

        for (TestObj testObj : tstObjList)   // for each object from the list
        {
            // The object's true class picks the bucket, so each bucket holds that class's recall;
            // a class that no object belongs to stays 0/0, and a row whose class the training
            // table lacks has no bucket.
            int decClassIndex = testObj.getTrueClassIndex();
            if (decClassIndex < 0) continue;
            fractionsToSum.get(decClassIndex).increaseDenominator();
            if (testObj.isDecAgreed())
                fractionsToSum.get(decClassIndex).increaseNumerator();
        }

        Fraction numeratorBA = Fraction.sumFractions(fractionsToSum);
        // Scaling by 1/classNumber averages the rates: 3/4 and 1/2 sum to 5/4, giving 5/8.
        Fraction balancedAccuracy = numeratorBA.multiply(1, classNumber);
        return balancedAccuracy;
    }

    private int getNumberAgreedDec()
    {
        int number = 0;
        for (TestObj testObj : tstObjList)
            if (testObj.isDecAgreed()) number++;
        return number;
    }
}
