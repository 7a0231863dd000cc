/*
 * Immutable value holding four lists and an int mode, with field-by-field equals, a 31-based
 * polynomial hashCode and a readable toString. The constructor takes List parameters but stores
 * them as Object. Equality and hashing therefore rely on the lists' own equals and hashCode, which
 * compare elements in order.
 */
package app.model2;

import java.util.List;

public final class CmcdProps {
    public final Object cmcdObject;
    public final Object cmcdRequest;
    public final Object cmcdSession;
    public final Object cmcdStatus;
    public final int mode;

    public CmcdProps(List cmcdObject, List cmcdRequest, List cmcdSession, List cmcdStatus, int mode) {
        this.cmcdObject = cmcdObject;
        this.cmcdRequest = cmcdRequest;
        this.cmcdSession = cmcdSession;
        this.cmcdStatus = cmcdStatus;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise the other object must be a CmcdProps whose four
        // lists are equal and whose mode matches.
        if (this != obj) {
            return (obj instanceof CmcdProps) && this.cmcdObject.equals(((CmcdProps) obj).cmcdObject) && this.cmcdRequest.equals(((CmcdProps) obj).cmcdRequest) && this.cmcdSession.equals(((CmcdProps) obj).cmcdSession) && this.cmcdStatus.equals(((CmcdProps) obj).cmcdStatus) && this.mode == ((CmcdProps) obj).mode;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The chain runs object, request, session, status, then mode; with four empty lists (hash
        // 1 each) and mode 0 it gives (((1*31+1)*31+1)*31+1)*31+0 = 954304.
        return Integer.hashCode(this.mode) + ((this.cmcdStatus.hashCode() + ((this.cmcdSession.hashCode() + ((this.cmcdRequest.hashCode() + (this.cmcdObject.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CMCDProps(cmcdObject=");
        sb.append(this.cmcdObject);
        sb.append(", cmcdRequest=");
        sb.append(this.cmcdRequest);
        sb.append(", cmcdSession=");
        sb.append(this.cmcdSession);
        sb.append(", cmcdStatus=");
        sb.append(this.cmcdStatus);
        sb.append(", mode=");
        sb.append(this.mode);
        sb.append(')');
        return sb.toString();
    }
}
