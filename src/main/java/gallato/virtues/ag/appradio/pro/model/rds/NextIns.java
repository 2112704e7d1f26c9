package gallato.virtues.ag.appradio.pro.model.rds;

import androidx.HH;

import java.util.List;

/**
 * Wraps the list of In entries held under the Ins key.
 */
public class NextIns {
    @HH("Ins")
    public List<In> ins;
}
