/**
 * Count fraction whose addFavor raises only non-zero numerators, leaving zero counts at zero.
 */
public class ObjP extends Fraction {

    public ObjP(int numerator, int denominator) {
        super(numerator, denominator);
    }

    public void addFavor(int favor) {

        int numerator = this.getNumerator();
        if (numerator > 0) {
            this.setNumerator(numerator + favor);
        }
    }
}
