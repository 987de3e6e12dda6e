/*
 * Training decision system that also builds dClassList, one DClass per distinct decision value.
 */
import java.util.ArrayList;

public class Training extends Dsystem {

    /**
     * Scans the last column and replaces any earlier list. The first sighting of a value creates a
     * DClass with the row count, and each later one calls increaseNumerator and updateNumber.
     * Values 1, 2, 1 give classes 1 then 2, and this first-seen order sets the class row order
     * used elsewhere.
     */
    public void extractDecisionClasses() {
        int width = tabSize.width - 1;
        int height = tabSize.height;
        dClassList = new ArrayList<DClass>(height);
        boolean isValueFound;
        double currentC;

        for (int i = 0; i < height; i++) {
            isValueFound = false;
            currentC = systemTable[width][i];
            for (DClass dClass : dClassList) {
                if (dClass.getCvalue() == currentC) {
                    dClass.increaseNumerator();
                    dClass.updateNumber();
                    isValueFound = true;
                    break;
                }
            }
            if (!isValueFound) {
                dClassList.add(new DClass(currentC, height));
            }
        }
        for (DClass dClass : dClassList) {
            dClass.simplify();
        }
    }
}
