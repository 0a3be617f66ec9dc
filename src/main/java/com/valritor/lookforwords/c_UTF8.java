/*
 * Decodes an array of UTF-8 byte values into an array of code points, one int per character. Bytes
 * are consumed in groups of one to six, chosen by the high bits of each lead byte.
 */
package com.valritor.lookforwords;

class c_UTF8
{
	public static int[] m_decode(int[] t_data){
		int[] t_return=bb_std_lang.emptyIntArray;
		// Sized to the input length because every character takes at least one byte, so the
		// code-point count never exceeds it; the array is trimmed by resize at the end.
		int[] t_result=new int[bb_std_lang.length(t_data)];
		int t_count=0;
		int t_success=0;
		int t_i=0;
		do{
			if(t_i>=bb_std_lang.length(t_data)){
				t_success=1;
				break;
			}
			int t_dataByte=t_data[t_i];
			if((t_dataByte&128)==0){
				t_i+=1;
			}else{
				if((t_dataByte&224)==192){
					// A sequence cut off by the end of the input leaves the loop without setting
					// t_success, so the whole decode fails.
					if(t_i+1>=bb_std_lang.length(t_data)){
						break;
					}
					// Example: bytes 0xC3 0xA9 give ((195&31)<<6)|(169&63) = (3<<6)|41 = 233.
					t_dataByte=((t_dataByte&31)<<6)|(t_data[t_i+1]&63);
					t_i+=2;
				}else{
					if((t_dataByte&240)==224){
						if(t_i+2>=bb_std_lang.length(t_data)){
							break;
						}
						t_dataByte=((t_dataByte&15)<<12)|((t_data[t_i+1]&63)<<6)|(t_data[t_i+2]&63);
						t_i+=3;
					}else{
						if((t_dataByte&248)==240){
							if(t_i+3>=bb_std_lang.length(t_data)){
								break;
							}
							t_dataByte=((t_dataByte&7)<<18)|((t_data[t_i+1]&63)<<12)|((t_data[t_i+2]&63)<<6)|(t_data[t_i+3]&63);
							t_i+=4;
						}else{
							if((t_dataByte&252)==248){
								if(t_i+4>=bb_std_lang.length(t_data)){
									break;
								}
								t_dataByte=((t_dataByte&3)<<24)|((t_data[t_i+1]&63)<<18)|((t_data[t_i+2]&63)<<12)|((t_data[t_i+3]&63)<<6)|(t_data[t_i+4]&63);
								t_i+=5;
							}else{
								// Every lead byte not matched above falls through to the six-byte
								// form.
								if(t_i+5>=bb_std_lang.length(t_data)){
									break;
								}
								t_dataByte=((t_dataByte&3)<<30)|((t_data[t_i+1]&63)<<24)|((t_data[t_i+2]&63)<<18)|((t_data[t_i+3]&63)<<12)|((t_data[t_i+4]&63)<<6)|(t_data[t_i+5]&63);
								t_i+=6;
							}
						}
					}
				}
			}
			t_result[t_count]=t_dataByte;
			t_count+=1;
		}while(true);
		// On failure the caller gets the empty array and an error is printed, never a partial
		// result.
		if(t_success!=0){
			t_return=(int[])bb_std_lang.resize(t_result,t_count,int.class);
		}else{
			bb_std_lang.print("ERROR: invalid UTF in UTF8.decode");
		}
		return t_return;
	}
}
