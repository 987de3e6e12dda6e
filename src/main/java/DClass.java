/**
 * Holds one decision value and its probability as a Fraction starting at 1/denominator. number
 * caches the numerator and is refreshed only by updateNumber.
 */
public class DClass extends Fraction    // fraction: P(c=cValue) = n1 / n2
{
    private double cValue;              // the value of decision
    private int number = getNumerator();  // the number of given decision occurrences


    public DClass(double cValue, int denominator)
    {
        super(1, denominator);

        this.cValue = cValue;
    }



    public double getCvalue()
    {
        return cValue;
    }



    public void updateNumber()
    {
        number = getNumerator();
    }


    public int getNumber()
    {
        return number;
    }
}
