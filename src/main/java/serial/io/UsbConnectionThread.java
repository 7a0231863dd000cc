/*
 * Opens a USB serial device on its own thread. It builds a SerialDevice, either auto-detected or
 * for the module's configured driver, opens it, registers it in the module's serialPorts map and
 * applies the module's line settings. It then queues the first asynchronous read and broadcasts
 * the result. An open failure sends USB_NOT_OPENED, an unsupported device sends USB_NOT_SUPPORTED,
 * and any exception becomes an onError event carrying the exception message.
 */
package serial.io;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import com.facebook.react.bridge.WritableMap;
import com.melihyarikkaya.rnserialport.RNSerialportModule;

import java.nio.ByteBuffer;

import app.model.MultiTaskCallback;
import app.usb.UsbRequestWrapper;
import serialbuffer.SerialBuffer;
import usbserial.ReadThread;
import usbserial.SerialDevice;

public final class UsbConnectionThread extends Thread {
    public final RNSerialportModule module;
    public final UsbDevice usbDevice;
    public final UsbDeviceConnection connection;

    public UsbConnectionThread( RNSerialportModule serialModule,UsbDevice usbDevice,UsbDeviceConnection deviceConnection )
	{
        this.module = serialModule;
        this.usbDevice = usbDevice;
        this.connection = deviceConnection;
    }

    @Override
    public final void run()
	{
        UsbDeviceConnection deviceConnection = this.connection;
        UsbDevice usbDevice = this.usbDevice;
		RNSerialportModule serialMod  = this.module;

        try
		{
            SerialDevice serialPort;
            Intent intent;

            // The driver name "AUTO" lets SerialDevice.create choose the type, and any other name
            // is passed to createOfType.
            if ( RNSerialportModule.getDriver(serialMod).equals( "AUTO" ))
			{
                serialPort = SerialDevice.create(usbDevice, deviceConnection, RNSerialportModule.getPortInterface(serialMod));
            }
			else
			{
                serialPort = SerialDevice.createOfType( RNSerialportModule.getDriver(serialMod),usbDevice,deviceConnection,RNSerialportModule.getPortInterface(serialMod));
            }
            // A null device means no driver matched, which is reported as not supported.
            if ( serialPort != null )
			{
                if (!serialPort.open())
				{
                    intent = new Intent("com.melihyarikkaya.rnserialport.USB_NOT_OPENED");
                    serialMod.mReactContext.sendBroadcast( intent );
                }
				else
				{
                    // The device name used as the key is the same one sent later in the
                    // USB_CONNECT extra.
                    serialMod.serialPorts.put( usbDevice.getDeviceName(),serialPort );
                    // The rate comes from RNSerialportModule.g when RNSerialportModule.f is true,
                    // and from getBaudRate otherwise.
                    serialPort.setBaudRate( RNSerialportModule.f( serialMod) ? RNSerialportModule.g(serialMod) : RNSerialportModule.getBaudRate(serialMod) );
                    serialPort.setDataBits( RNSerialportModule.getDataBits(serialMod) );
                    serialPort.setStopBits( RNSerialportModule.getStopBits(serialMod) );
                    serialPort.setParity( RNSerialportModule.getParity(serialMod) );
                    serialPort.setFlowControl( RNSerialportModule.getFlowControl(serialMod) );

                    // The callback is set on the read thread before the first request is queued,
                    // so it is in place when that read completes.
                    MultiTaskCallback readCallback = new MultiTaskCallback( this,14 );
                    ReadThread readThread = serialPort.readThread;
                    // Without a read thread no read is queued, but the ready and connect
                    // broadcasts are still sent.
                    if ( readThread != null )
                    {
                        readThread.callback = readCallback;
                        UsbRequestWrapper request = readThread.request;
                        SerialBuffer buffer = serialPort.buffer;
                        ByteBuffer readBuffer;
                        // The read buffer is read while holding the SerialBuffer's lock.
                        synchronized ( buffer )
                        {
                            readBuffer = buffer.readBuffer;
                        }
                        // start the first asynchronous read on the device
                        request.queue( readBuffer,16384 );
                    }
                        
                    // Sends two broadcasts in order: a generic ready signal, then USB_CONNECT
                    // carrying the device name.
                    intent = new Intent("com.felhr.connectivityservices.USB_READY");
                    serialMod.mReactContext.sendBroadcast( intent );
                    intent = new Intent("com.melihyarikkaya.rnserialport.USB_CONNECT");
                    intent.putExtra("com.melihyarikkaya.rnserialport.USB_DEVICE_NAME",usbDevice.getDeviceName());
                    serialMod.mReactContext.sendBroadcast( intent );
                }
            }
			else
			{
                intent = new Intent("com.felhr.usbservice.USB_NOT_SUPPORTED");
                serialMod.mReactContext.sendBroadcast( intent );
            }
        }
		catch ( Exception e )
		{
            // Builds the error map with code 4 and "Connection Failed!", then adds the exception's
            // own message.
            WritableMap map = RNSerialportModule.createErrorMap( serialMod,4,"Connection Failed!" );
            map.putString( "exceptionErrorMessage",e.getMessage() );
            RNSerialportModule.sendEvent( serialMod,"onError", map );
        }
    }
}
