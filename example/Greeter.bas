B4J=true
Group=Default Group
ModulesStructureVersion=1
Type=Class
Version=9.8
@EndOfDesignText@
Sub Class_Globals
	Private Greeting As String = "Hello"
	Private Count As Int
	Public Line As String = Greeting & ", world" & CRLF
End Sub

Public Sub Initialize
	Count = Count + 1
End Sub
