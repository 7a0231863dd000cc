/*
 * Base type carrying a fixed numeric port id that is set once in the constructor.
 */
package serial.io;

public abstract class PortBase
{
    public final int portId;

    public PortBase(int portId) 
    {
        this.portId = portId;
    }

}
