import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

final class RecordSettings {
	static RecordStore store;
	static boolean loaded = false;
	static String value;

	private RecordSettings() { }

	private static void writeDefaultRecord() {
		// write a default record
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			byte[] data = null;
			try {
				// write the default value into the DataOutputStream; it is also the value read
				value = "A@0/B*0~C^0(D)0!E#0%F&0>1";
				dos.writeUTF(value);
				// extract bytes written as byte array
				data = baos.toByteArray();
				dos.close();
			}
			catch (IOException x) {
				System.out.println(x);
				throw new RecordStoreException();
			}

			// write the data into the record store
			store.addRecord(data, 0, data.length);
		}
		catch (RecordStoreException x) {
			closeStore();
			System.out.println(x);
		}
	}

	private static void openStore() {
		try {
			store = RecordStore.openRecordStore("BBm", true);
			// Once loaded, the store is left open and nothing is read again.
			if (loaded)
				return;
			if (store.getNumRecords() == 0) {
				System.out.println("initialize initialize");
				// This is a first time usage, write a default record
				writeDefaultRecord();
			} else {
				// There's at least one record, read settings from the first
				byte[] data;
				if ((data = store.getRecord(1)) != null) {
					// read the stored value back from the record bytes
					try {
						ByteArrayInputStream bais = new ByteArrayInputStream(data);
						DataInputStream dis = new DataInputStream(bais);
						value = dis.readUTF();
						dis.close();
						if (value.equals("")) {
							value = "A@0/B*0~C^0(D)0!E#0%F&0>1";
							saveValue(value);
						}
					} catch (IOException e) {}
				}
			}
			loaded = true;
		}
		catch (RecordStoreException x) {
			System.out.println(x);
		}
	}

	private static void closeStore() {
		if (store != null) {
			try {
				store.closeRecordStore();
			}
			catch (RecordStoreException x){ }
			store = null;
		}
	}

	static void saveValue(String newValue) {
		try {
			byte[] data = null;
			// serialize the value for the record store
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				DataOutputStream dos = new DataOutputStream(baos);
				// write the value into the DataOutputStream
				dos.writeUTF(newValue);
				// extract bytes written as byte array
				data = baos.toByteArray();
				dos.close();
			}
			catch (IOException x) {
				throw new RecordStoreException();
			}

			// With no open store, it is opened for this one write and closed again.
			if (store == null) {
				openStore();
				// update the first (and only) record
				store.setRecord(1, data, 0, data.length);
				closeStore();
				System.out.println("data\t\t=" + data);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
		}
		catch (Exception x){
			// a failed write (or no store to write to) leaves no store open
			closeStore();
		}
		// The cached value changes even when the write to the store failed.
		value = newValue;
	}

	/**
	 * The store is read only until a load succeeds; later calls return the cached value.
	 */
	static String getValue(){
		if (!loaded){
			openStore();
			closeStore();
		}
		return value;
	}
}
