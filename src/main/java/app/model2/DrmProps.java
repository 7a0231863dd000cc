/*
 * Holds a source's DRM settings: scheme, license server, multi-DRM flag and request headers.
 */
package app.model2;

public final class DrmProps {
    public String type;
    public String licenseServer;
    public boolean multiDrm;
    public String[] headers;
}
